// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

import androidx.compose.runtime.State;

/** collectAsState: the flow's value now, as a state. */
public final class FlowStates {
    public static State<Object> collectAsState(ProgressFlowView flow, ComposerCore composer) {
        Object value = StateCollector.collectAsState(flow.flow, composer);
        return () -> value;
    }
}
