package unnamed;

import java.io.File;

/** A finished file's SHA-256, as the report row stores it. */
public final class FileHasher {
    private FileHasher() {
    }

    public static String sha256(File file) {
        return MediaFilesKt.fileSha256(file);
    }
}
