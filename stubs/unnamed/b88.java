// Stand-in for the image loader's pipeline internals under their R8 names (BitmapTransformer is their only caller).
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class b88 {
    private b88() {
    }

    /** The image as a drawable: a bitmap image is wrapped, a drawable is itself. */
    public static Drawable a(Object image, Resources resources) {
        return image instanceof ty ? new BitmapDrawable(resources, ((ty) image).a) : (Drawable) image;
    }
}
