/*
 * Two thin adapters. share turns a flow into a state flow held in the given scope, started per the
 * policy and holding initial until the first value, and wraps it as a ProgressFlowView. mapFlow
 * hands the flow to the loader.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

/** stateIn, and flatMapLatest over ProjectRelatedLoader's flows. */
public final class FlowUtils {
    private FlowUtils() {
    }

    public static ProgressFlowView share(Flow flow, ScopeHandle scope, SharingStarted started, Object initial) {
        return new ProgressFlowView(FlowKt.stateIn(flow, scope, started, initial));
    }

    public static Flow mapFlow(Flow flow, ProjectRelatedLoader loader) {
        return loader.load(flow);
    }
}
