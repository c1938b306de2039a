// Stand-in for Kotlin's null-safe equals under the name IndexedMapEntry uses.
package unnamed;

import java.util.Objects;

public final class EqualsHelper {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
