// Stand-in for Kotlin's lazy(mode, initializer) under the name ConfigHolder uses: a LazyValue.
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class LazyFactory {
    public static Object create(LazyThreadSafetyMode mode, Provider initializer) {
        return new LazyValue(initializer);
    }
}
