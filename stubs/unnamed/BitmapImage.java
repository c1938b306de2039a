// Stand-in for the image loader's pipeline internals (BitmapTransformer is their only caller).
package unnamed;

import android.graphics.Bitmap;

/** An image that is a bitmap. */
public class BitmapImage {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
