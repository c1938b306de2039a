// Stand-in for the image loader's pipeline internals (BitmapTransformer is their only caller).
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class ImageDrawables {
    private ImageDrawables() {
    }

    /** The image as a drawable: a bitmap image is wrapped, a drawable is itself. */
    public static Drawable asDrawable(Object image, Resources resources) {
        return image instanceof BitmapImage ? new BitmapDrawable(resources, ((BitmapImage) image).bitmap) : (Drawable) image;
    }
}
