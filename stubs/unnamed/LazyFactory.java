// Stand-in for Kotlin's lazy(mode, initializer) under the name ConfigHolder uses: a LazyValue.
package unnamed;

public final class LazyFactory {
    public static Object create(ThreadSafetyMode mode, Provider initializer) {
        return new LazyValue(initializer);
    }
}
