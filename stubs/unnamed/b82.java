// Stand-in for the image loader's pipeline internals under their R8 names (BitmapTransformer is their only caller).
package unnamed;

import java.util.Collections;

/** An extras key with its default: a the transformations, b the scale, d whether a drawable may become a bitmap. */
public final class b82 {
    public static final b82 a = new b82(Collections.emptyList());
    public static final b82 b = new b82(fh4.FIT);
    public static final b82 d = new b82(Boolean.TRUE);

    public final Object defaultValue;

    public b82(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
