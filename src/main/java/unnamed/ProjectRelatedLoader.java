package unnamed;

import kotlinx.coroutines.flow.Flow;

/**
 * The view model's per-project lists, each following the latest active project (case 7: the
 * selected route) through ProjectFlows.kt: 0 sites, 1 findings, 2 daily routes, 3 site
 * visits, 4 trips, 5 assignments, 6 site waypoints, 7 route stops.
 */
public final class ProjectRelatedLoader {
    public final int index;
    public final AppViewModel viewModel;

    public ProjectRelatedLoader(int index, AppViewModel viewModel, Object continuation) {
        this.index = index;
        this.viewModel = viewModel;
    }

    public Flow load(Flow source) {
        switch (index) {
            case 0:
                return ProjectFlowsKt.sitesFlow(viewModel, source);
            case 1:
                return ProjectFlowsKt.observationsFlow(viewModel, source);
            case 2:
                return ProjectFlowsKt.dailyRoutesFlow(viewModel, source);
            case 3:
                return ProjectFlowsKt.siteVisitsFlow(viewModel, source);
            case 4:
                return ProjectFlowsKt.tripsFlow(viewModel, source);
            case 5:
                return ProjectFlowsKt.assignmentsFlow(viewModel, source);
            case 6:
                return ProjectFlowsKt.siteWaypointsFlow(viewModel, source);
            default:
                return ProjectFlowsKt.dailyRouteStopsFlow(viewModel, source);
        }
    }
}
