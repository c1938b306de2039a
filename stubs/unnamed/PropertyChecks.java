// Stand-in for Kotlin's Intrinsics under the name the code uses.
package unnamed;

import kotlin.UninitializedPropertyAccessException;

public final class PropertyChecks {
    private PropertyChecks() {
    }

    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
