/*
 * Builds one flow that combines three to five source flows with kotlinx.coroutines' combine,
 * choosing the overload by the transform's arity, and forwards every collect to that flow. The
 * combined flow is built once in the constructor. Collecting it collects the sources anew each
 * time.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** combine(flows) { ... } for three to five flows; arity counts the transform's continuation too. */
public final class CombinedFlowBuilder implements FlowSource {
    private final Flow flow;

    public CombinedFlowBuilder(int arity, FlowSource[] flows, Object transform) {
        // For example, arity 5 combines flows[0] to flows[3] with a Function5: four values plus
        // the continuation. Any other arity throws. An array shorter than the arity needs fails on
        // indexing.
        switch (arity) {
            case 4:
                flow = FlowKt.combine(flows[0], flows[1], flows[2], (Function4) transform);
                break;
            case 5:
                flow = FlowKt.combine(flows[0], flows[1], flows[2], flows[3], (Function5) transform);
                break;
            case 6:
                flow = FlowKt.combine(flows[0], flows[1], flows[2], flows[3], flows[4], (Function6) transform);
                break;
            default:
                throw new IllegalArgumentException("No combine of arity " + arity);
        }
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
