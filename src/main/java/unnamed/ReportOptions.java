package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Collections;
import java.util.List;

/**
 * A report's options in two roles. The options panel's state: cells for the language, the
 * sections, the filters and the date range (the date picker, ActionRunner case 14, writes the
 * dates). One run's options, as ReportGenerator reads them: fixed values, made from the panel by
 * forRun or by the generator itself.
 */
public final class ReportOptions {
    public final MutableState<Long> startDateMillis;
    public final MutableState<Long> endDateMillis;
    public final MutableStateCell languageState;
    public final MutableStateCell summaryState;
    public final MutableStateCell findingsState;
    public final MutableStateCell evidenceState;
    public final MutableStateCell signoffState;
    public final MutableStateCell openOnlyState;
    public final MutableStateCell severeOnlyState;
    public final MutableStateCell dateRangeState;

    public final String language;
    public final boolean showSummary;
    public final boolean showFindings;
    public final boolean showEvidence;
    public final boolean showMap;
    public final boolean showSignoff;
    public final List extras;
    public final List<SignatureEntry> signatures;
    public final int revision;
    public final String supersedesId;
    public final String changes;
    public final boolean showFinal;
    public final ReportSettings settings;

    /** The panel's state: English, every section on, no filter, no dates. */
    public ReportOptions(MutableState<Long> startDateMillis, MutableState<Long> endDateMillis) {
        this.startDateMillis = startDateMillis;
        this.endDateMillis = endDateMillis;
        this.languageState = new MutableStateCell("en");
        this.summaryState = new MutableStateCell(true);
        this.findingsState = new MutableStateCell(true);
        this.evidenceState = new MutableStateCell(true);
        this.signoffState = new MutableStateCell(true);
        this.openOnlyState = new MutableStateCell(false);
        this.severeOnlyState = new MutableStateCell(false);
        this.dateRangeState = new MutableStateCell(false);
        this.language = null;
        this.showSummary = this.showFindings = this.showEvidence = this.showMap = this.showSignoff = this.showFinal = false;
        this.extras = Collections.emptyList();
        this.signatures = Collections.emptyList();
        this.revision = 1;
        this.supersedesId = null;
        this.changes = "";
        this.settings = null;
    }

    /** One run's options. */
    public ReportOptions(String language, boolean showSummary, boolean showFindings, boolean showEvidence, boolean showMap,
            boolean showSignoff, List extras, List<SignatureEntry> signatures, int revision, String supersedesId, String changes,
            boolean showFinal, ReportSettings settings) {
        this.startDateMillis = this.endDateMillis = null;
        this.languageState = this.summaryState = this.findingsState = this.evidenceState = this.signoffState = null;
        this.openOnlyState = this.severeOnlyState = this.dateRangeState = null;
        this.language = language;
        this.showSummary = showSummary;
        this.showFindings = showFindings;
        this.showEvidence = showEvidence;
        this.showMap = showMap;
        this.showSignoff = showSignoff;
        this.extras = extras;
        this.signatures = signatures;
        this.revision = revision;
        this.supersedesId = supersedesId;
        this.changes = changes;
        this.showFinal = showFinal;
        this.settings = settings;
    }

    public String languageCode() {
        return (String) languageState.getValue();
    }

    public boolean includeFindings() {
        return (Boolean) findingsState.getValue();
    }

    public boolean includeEvidence() {
        return (Boolean) evidenceState.getValue();
    }

    public boolean openOnly() {
        return (Boolean) openOnlyState.getValue();
    }

    public boolean severeOnly() {
        return (Boolean) severeOnlyState.getValue();
    }

    public boolean dateRange() {
        return (Boolean) dateRangeState.getValue();
    }

    /** The run's options from the panel as it stands, with the run's revision. */
    public ReportOptions forRun(ReportRevisionInfo revisionInfo) {
        ReportSettings runSettings = new ReportSettings(languageCode(), (Boolean) summaryState.getValue(), includeFindings(),
                includeEvidence(), false, (Boolean) signoffState.getValue(), ReportOrder.DEFAULT, ReportGrouping.NONE,
                revisionInfo.getRevision(), revisionInfo.getSupersedes(), "", revisionInfo.isFinal(), ReportType.GENERAL);
        return fromSettings(runSettings);
    }

    /** The run's options that settings describe (the report card's, and forRun's). */
    public static ReportOptions fromSettings(ReportSettings settings) {
        return new ReportOptions(settings.language, settings.showSummary, settings.showFindings, settings.showEvidence, settings.showMap,
                settings.showSignoff, Collections.emptyList(), Collections.<SignatureEntry>emptyList(), settings.revision,
                settings.supersedesId, settings.changes, settings.isFinal, settings);
    }

    /** The panel's filters on findings; the dates count only while the date range is on. */
    public FindingFilter filter() {
        boolean dates = dateRange();
        return new FindingFilter(openOnly(), severeOnly(), dates ? startDateMillis.getValue() : null,
                dates ? endDateMillis.getValue() : null);
    }
}
