package unnamed;

import java.util.List;

/** The active project's work so far: media, findings and reports. */
public final class AssignmentContent {
    public final List mediaAssets;
    public final List findings;
    public final List reports;

    public AssignmentContent(List mediaAssets, List findings, List reports) {
        this.mediaAssets = mediaAssets;
        this.findings = findings;
        this.reports = reports;
    }
}
