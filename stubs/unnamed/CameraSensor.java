// Stand-in for the CameraX camera device: no camera pipe is made. Its sensor image is the file
// named by the system property camera.image (the start command's "camera FILE" step sets it);
// without one it sees a plain grey frame.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public final class CameraSensor {
    public static final String IMAGE_PROPERTY = "camera.image";

    /** Points the camera at [file] (null: the plain frame); the screens showing it are drawn again. */
    public static void setImage(File file) {
        if (file == null) {
            System.clearProperty(IMAGE_PROPERTY);
        } else {
            System.setProperty(IMAGE_PROPERTY, file.getAbsolutePath());
        }
        Recomposer.invalidate();
    }

    /** The file the sensor sees, or null for the plain frame. */
    public static File imageFile() {
        String path = System.getProperty(IMAGE_PROPERTY);
        return path == null || path.isEmpty() ? null : new File(path);
    }

    /** The current frame: the image file decoded, or a plain grey 640 x 480 frame. */
    public static Bitmap frame() {
        File file = imageFile();
        Bitmap bitmap = null;
        if (file != null && file.isFile()) {
            try {
                byte[] bytes = Files.readAllBytes(file.toPath());
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IOException e) {
                bitmap = null;
            }
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
        }
        return bitmap;
    }

    /** Takes a picture: the current frame written to [out] as JPEG. */
    public static void takePicture(File out, boolean highResolution) throws IOException {
        Bitmap frame = frame();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            frame.compress(Bitmap.CompressFormat.JPEG, highResolution ? 95 : 80, stream);
        }
    }
}
