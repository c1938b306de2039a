// Stand-in for ML Kit text recognition, which no served package does: it reads the text that the
// camera's image file carries in its EXIF ImageDescription, and finds nothing when there is none.
package unnamed;

import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

public final class TextRecognizer {
    /** The text in the image [file], or null when it carries none. */
    public static String recognize(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            String text = new ExifInterface(file).getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION);
            return text == null || text.trim().isEmpty() ? null : text.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
