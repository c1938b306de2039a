// Stand-in for a Kotlin function type (T) -> Any? under the names the code uses.
package unnamed;

public interface ValueCallback {
    Object invoke(Object value);
}
