// Stand-in for a one-argument function under the name the code uses.
package unnamed;

public interface Deferred extends ValueCallback {
}
