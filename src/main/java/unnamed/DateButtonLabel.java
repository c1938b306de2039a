/*
 * Composes a date button's label by reading one end of the report range from ReportOptions and
 * passing the text to ReportLabels' label composable.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

/** A date button's words: the start date (0) or the end date (1) of the range. */
public final class DateButtonLabel implements ComposableLambda {
    public final ReportOptions options;
    public final int caseIndex;

    public DateButtonLabel(ReportOptions options, int caseIndex) {
        this.options = options;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Long millis = caseIndex == 0 ? options.startDateMillis.getValue() : options.endDateMillis.getValue();
        // The millis are turned into a date in UTC, not in the device's zone, and printed in the
        // ISO year-month-day form. A null end shows "any date".
        String day = millis == null ? "any date" : Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().toString();
        return ReportLabels.label((caseIndex == 0 ? "From " : "To ") + day).invoke(composer, changed);
    }
}
