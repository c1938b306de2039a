/*
 * Formats epoch milliseconds as minute-precision local date-times for inspection summaries.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/** The date-time format of inspection summaries. */
public final class TimeFormats {
    public static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    public static String format(long epochMillis) {
        // The system default zone decides the wall time, so 0 reads 1970-01-01 00:00 only in UTC.
        return FORMATTER.format(Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault()));
    }
}
