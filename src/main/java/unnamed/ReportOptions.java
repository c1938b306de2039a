package unnamed;

import androidx.compose.runtime.MutableState;

/** The report options panel's state; the date picker (ActionRunner case 14) writes the date range. */
public final class ReportOptions {
    public final MutableState<Long> startDateMillis;
    public final MutableState<Long> endDateMillis;

    public ReportOptions(MutableState<Long> startDateMillis, MutableState<Long> endDateMillis) {
        this.startDateMillis = startDateMillis;
        this.endDateMillis = endDateMillis;
    }
}
