// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** collectAsState: the flow's value now, as a state. */
public final class FlowStates {
    public static ul4 collectAsState(ProgressFlowView flow, ComposerCore composer) {
        Object value = StateCollector.collectAsState(flow.flow, composer);
        return () -> value;
    }
}
