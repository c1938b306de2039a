// Stand-in for the image loader's pipeline internals (BitmapTransformer is their only caller).
package unnamed;

import android.graphics.Bitmap;
import java.util.EnumSet;
import java.util.Set;

/** The bitmap configs that transformations accept as they are. */
public final class TransformationConfigs {
    public static final Set<Bitmap.Config> VALID = EnumSet.of(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16);

    private TransformationConfigs() {
    }
}
