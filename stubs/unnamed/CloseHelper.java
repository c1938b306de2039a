package unnamed;

import java.io.Closeable;

/** Kotlin's closeFinally for use { }: closes after an error, keeping that error primary. */
public final class CloseHelper {
    private CloseHelper() {
    }

    public static void closeAfterUse(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
