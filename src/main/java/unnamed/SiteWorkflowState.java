/*
 * Holds one immutable snapshot of the dashboard summary. The constructor copies each of its
 * fifteen arguments into the matching public final field without any checks, so null strings and
 * negative counts pass through unchanged.
 */
package unnamed;

/** The operations dashboard's summary: the current assignment, its next step and the counts around it. */
public final class SiteWorkflowState {
    public final String assignmentId;
    public final String title;
    public final String projectName;
    public final String siteName;
    public final NextStepType nextStep;
    public final String label;
    public final String destination;
    /**
     * These three flags are independent; nothing here ties onSite or offlineMapReady to hasTrip.
     */
    public final boolean onSite;
    public final boolean hasTrip;
    public final boolean offlineMapReady;
    public final int pendingCount;
    public final int blockedCount;
    public final int activeMediaCount;
    public final int findingCount;
    public final int reportCount;

    /**
     * Arguments are positional and in the same order as the fields, so swapping two adjacent
     * strings or two counts still compiles but stores them in the wrong fields.
     */
    public SiteWorkflowState(String assignmentId, String title, String projectName, String siteName, NextStepType nextStep, String label,
                             String destination, boolean onSite, boolean hasTrip, boolean offlineMapReady, int pendingCount, int blockedCount,
                             int activeMediaCount, int findingCount, int reportCount) {
        this.assignmentId = assignmentId;
        this.title = title;
        this.projectName = projectName;
        this.siteName = siteName;
        this.nextStep = nextStep;
        this.label = label;
        this.destination = destination;
        this.onSite = onSite;
        this.hasTrip = hasTrip;
        this.offlineMapReady = offlineMapReady;
        this.pendingCount = pendingCount;
        this.blockedCount = blockedCount;
        this.activeMediaCount = activeMediaCount;
        this.findingCount = findingCount;
        this.reportCount = reportCount;
    }
}
