// Stand-in for the image loader's pipeline internals under their R8 names (BitmapTransformer is their only caller).
package unnamed;

import android.graphics.Bitmap;

/** An image that is a bitmap. */
public class ty {
    public final Bitmap a;

    public ty(Bitmap a) {
        this.a = a;
    }
}
