// Stand-in for a supplier; only the member ConfigHolder overrides.
package unnamed;

public interface ValueSupplier {
    Object get();
}
