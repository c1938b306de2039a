// Stand-in for the image loader's pipeline internals under their R8 names (BitmapTransformer is their only caller).
package unnamed;

import android.graphics.Bitmap;
import java.util.EnumSet;
import java.util.Set;

/** The bitmap configs that transformations accept as they are. */
public final class u85 {
    public static final Set<Bitmap.Config> a = EnumSet.of(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16);

    private u85() {
    }
}
