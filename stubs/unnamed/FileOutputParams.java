// Stand-in for CameraX's FileOutputOptions settings (part of the camera device stand-in).
package unnamed;

import java.io.File;

public final class FileOutputParams {
    public final long durationLimitMillis;
    public final long fileSizeLimitBytes;
    public final File file;

    public FileOutputParams(long durationLimitMillis, long fileSizeLimitBytes, File file) {
        this.durationLimitMillis = durationLimitMillis;
        this.fileSizeLimitBytes = fileSizeLimitBytes;
        this.file = file;
    }
}
