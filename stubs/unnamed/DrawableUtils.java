// Stand-in for the image loader's pipeline internals (BitmapTransformer is their only caller).
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class DrawableUtils {
    private DrawableUtils() {
    }

    /**
     * Draws the drawable into a new bitmap of the config, scaled to fit (or fill) the target
     * size; with allowInexact a drawable smaller than the target keeps its own size.
     */
    public static Bitmap convertToBitmap(Drawable drawable, Bitmap.Config config, int width, int height, ImageScale scale, boolean allowInexact) {
        int sourceWidth = Math.max(1, drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width);
        int sourceHeight = Math.max(1, drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height);
        float fit = Math.min(width / (float) sourceWidth, height / (float) sourceHeight);
        float fill = Math.max(width / (float) sourceWidth, height / (float) sourceHeight);
        float factor = scale == ImageScale.FILL ? fill : fit;
        if (allowInexact && factor > 1f) {
            factor = 1f;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(sourceWidth * factor)), Math.max(1, Math.round(sourceHeight * factor)), config);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
