package unnamed;

import android.media.ExifInterface;

import java.io.File;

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

    public ExifReader(File file) {
        this(file.getPath());
    }

    public int getInt(int fallback, String tag) {
        return exif == null ? fallback : exif.getAttributeInt(tag, fallback);
    }

    /** The tag's text, or null when the image has none. */
    public String getTag(String tag) {
        return exif == null ? null : exif.getAttribute(tag);
    }

    /** Latitude and longitude, or null when the image has no GPS position. */
    public double[] doubles() {
        float[] latLong = new float[2];
        return exif != null && exif.getLatLong(latLong) ? new double[]{latLong[0], latLong[1]} : null;
    }
}
