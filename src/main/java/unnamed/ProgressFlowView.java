/*
 * Exposes a state flow read-only, either an existing StateFlow or a MutableFlowState's flow
 * wrapped by asStateFlow, and getValue and collect both delegate to it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/** A read-only state flow (asStateFlow, stateIn); flow is the state flow it shows. */
public class ProgressFlowView implements FlowSource {
    public final StateFlow flow;

    public ProgressFlowView(StateFlow flow) {
        this.flow = flow;
    }

    public ProgressFlowView(MutableFlowState state) {
        // The cast assumes the state's flow is a MutableStateFlow, and any other type throws
        // ClassCastException.
        this(FlowKt.asStateFlow((MutableStateFlow) state.flow));
    }

    public final Object getValue() {
        return flow.getValue();
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
