package unnamed;

/** The settings of one report run, as the share-a-report-card action (ActionRunner case 10) fills them. */
public final class ReportSettings {
    public final String language;
    public final boolean showSummary;
    public final boolean showFindings;
    public final boolean showEvidence;
    public final boolean showMap;
    public final boolean showSignoff;
    public final ReportOrder order;
    public final ReportGrouping grouping;
    public final int revision;
    public final String supersedesId;
    public final String changes;
    public final boolean isFinal;
    public final ReportType type;
    /** A string resource printed as a note above the integrity block, or null for none. */
    public final Integer noteResId = null;

    public ReportSettings(String language, boolean showSummary, boolean showFindings, boolean showEvidence, boolean showMap, boolean showSignoff,
            ReportOrder order, ReportGrouping grouping, int revision, String supersedesId, String changes, boolean isFinal, ReportType type) {
        this.language = language;
        this.showSummary = showSummary;
        this.showFindings = showFindings;
        this.showEvidence = showEvidence;
        this.showMap = showMap;
        this.showSignoff = showSignoff;
        this.order = order;
        this.grouping = grouping;
        this.revision = revision;
        this.supersedesId = supersedesId;
        this.changes = changes;
        this.isFinal = isFinal;
        this.type = type;
    }
}
