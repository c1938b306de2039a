package unnamed;

import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import java.util.List;

/** What the assignment summary navigates by: the active project and site, its assignments, site visits and the outbox. */
public final class NavigationState {
    public final ProjectEntity project;
    public final SiteEntity site;
    public final List assignments;
    public final List siteVisits;
    public final List outbox;

    public NavigationState(ProjectEntity project, SiteEntity site, List assignments, List siteVisits, List outbox) {
        this.project = project;
        this.site = site;
        this.assignments = assignments;
        this.siteVisits = siteVisits;
        this.outbox = outbox;
    }
}
