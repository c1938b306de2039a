// Stand-in for the image loader's pipeline internals under their R8 names (BitmapTransformer is their only caller).
package unnamed;

import android.graphics.Bitmap;

/** The bitmap-config extras key and its default. */
public final class e82 {
    public static final b82 b = new b82(Bitmap.Config.ARGB_8888);

    private e82() {
    }
}
