// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** State under its R8 name: a value read with getValue. */
public interface ul4 {
    Object getValue();
}
