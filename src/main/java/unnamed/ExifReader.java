package unnamed;

import android.media.ExifInterface;

/** Reads an image file's EXIF tags; an unreadable file answers every tag with the fallback. */
public final class ExifReader {
    private final ExifInterface exif;

    public ExifReader(String path) {
        ExifInterface read;
        try {
            read = new ExifInterface(path);
        } catch (Exception e) {
            read = null;
        }
        this.exif = read;
    }

    public int getInt(int fallback, String tag) {
        return exif == null ? fallback : exif.getAttributeInt(tag, fallback);
    }
}
