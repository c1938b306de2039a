// Stand-in for the image loader's pipeline internals under their R8 names (BitmapTransformer is their only caller).
package unnamed;

import java.util.Set;

public final class ln {
    private ln() {
    }

    /** Whether the set holds the value. */
    public static boolean c(Set set, Object value) {
        return set.contains(value);
    }
}
