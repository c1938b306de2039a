// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** collectAsState under its R8 name: the flow's value now, as a state. */
public final class p38 {
    public static ul4 c(ProgressFlowView flow, ComposerCore composer) {
        Object value = StateCollector.collectAsState(flow.flow, composer);
        return () -> value;
    }
}
