/*
 * Writes a whole string to a file as UTF-8 bytes, replacing what the file held before.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes a text file as UTF-8 (Kotlin's writeText). */
public final class TextFiles {
    private TextFiles() {
    }

    public static void write(File file, String text) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The I/O failure still propagates, but unchecked.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
