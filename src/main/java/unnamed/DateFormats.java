package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The time stamp in report ids and file names, e.g. 20250314-091502. */
public final class DateFormats {
    private DateFormats() {
    }

    public static String stamp(long millis) {
        return new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date(millis));
    }
}
