// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** An image file: shown scaled down (at most 480 px a side) whose description is the file name; one that can't be read is a plain grey placeholder. */
public final class FileImage {
    /** The pictures read so far, by path and change time (a file the app writes is not changed in place). */
    private static final java.util.Map<String, Bitmap> PICTURES = new java.util.LinkedHashMap<String, Bitmap>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(java.util.Map.Entry<String, Bitmap> eldest) {
            return size() > 40;
        }
    };

    private static Bitmap picture(java.io.File file) {
        String key = file.getPath() + "@" + file.lastModified();
        if (!PICTURES.containsKey(key)) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 480) {
                options.inSampleSize *= 2;
            }
            PICTURES.put(key, BitmapFactory.decodeFile(file.getPath(), options));
        }
        return PICTURES.get(key);
    }

    public static void a(java.io.File file, String contentDescription, Modifier modifier, Object scale, float alpha, ComposerCore composer,
            int changed, int defaults) {
        LayoutNode node = composer.startNode(LayoutNode.ICON);
        node.text = contentDescription != null ? contentDescription : file.getName();
        node.color = 0xFF9E9E9EL;
        node.image = picture(file);
        node.modifier = modifier;
        composer.end(true);
    }

    public static void draw(java.io.File file, String contentDescription, Modifier modifier, Object scale, float alpha, ComposerCore composer,
            int changed, int defaults) {
        a(file, contentDescription, modifier, scale, alpha, composer, changed, defaults);
    }
}
