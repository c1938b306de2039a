package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** combine(a, b) { x, y -> ... }, or a flow taken as it is (the repository's table flows). */
public final class CombinedFlow implements FlowSource {
    private final Flow flow;

    public CombinedFlow(Flow flow) {
        this.flow = flow;
    }

    public CombinedFlow(Flow first, Flow second, Function3 transform, int mask) {
        this(FlowKt.combine(first, second, transform));
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
