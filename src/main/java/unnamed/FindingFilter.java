package unnamed;

import com.selnora.vdrscopepro.data.local.ObservationEntity;

import java.util.Locale;

/**
 * The report options' filters on findings: open only (not CLOSED or RESOLVED), severe only
 * (critical or high), and a date range on the last change (a null end is open).
 */
public final class FindingFilter {
    public final boolean openOnly;
    public final boolean severeOnly;
    public final Long startMillis;
    public final Long endMillis;

    public FindingFilter(boolean openOnly, boolean severeOnly, Long startMillis, Long endMillis) {
        this.openOnly = openOnly;
        this.severeOnly = severeOnly;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public boolean matches(ObservationEntity finding) {
        String status = finding.getStatus().toUpperCase(Locale.ROOT);
        if (openOnly && (status.equals("CLOSED") || status.equals("RESOLVED"))) {
            return false;
        }
        String level = ReportGenerator.severityKey(finding.getSeverity());
        if (severeOnly && !level.equals("critical") && !level.equals("high")) {
            return false;
        }
        // The end date picked is a day: findings changed during that day still count.
        return (startMillis == null || finding.getUpdatedAt() >= startMillis)
                && (endMillis == null || finding.getUpdatedAt() < endMillis + 86_400_000L);
    }
}
