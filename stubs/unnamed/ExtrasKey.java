// Stand-in for the image loader's pipeline internals (BitmapTransformer is their only caller).
package unnamed;

import android.graphics.Bitmap;
import java.util.Collections;

/** An extras key with its default. */
public final class ExtrasKey {
    public static final ExtrasKey TRANSFORMATIONS = new ExtrasKey(Collections.emptyList());
    public static final ExtrasKey SCALE = new ExtrasKey(ImageScale.FIT);
    /** Whether a drawable may become a bitmap. */
    public static final ExtrasKey ALLOW_CONVERSION_TO_BITMAP = new ExtrasKey(Boolean.TRUE);
    public static final ExtrasKey BITMAP_CONFIG = new ExtrasKey(Bitmap.Config.ARGB_8888);

    public final Object defaultValue;

    public ExtrasKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
