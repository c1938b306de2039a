// Stand-in for the image loader's pipeline internals (BitmapTransformer is their only caller).
package unnamed;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** Decode options: the context, the target width and height, the precision and the extras. */
public class ImageOptions {
    public final Context context;
    public final int width;
    public final int height;
    public final Precision precision;
    public final Map<ExtrasKey, Object> extras = new HashMap<>();

    public ImageOptions(Context context, int width, int height, Precision precision) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.precision = precision;
    }
}
