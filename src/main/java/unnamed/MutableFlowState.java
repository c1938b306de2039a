package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** MutableStateFlow: set and update(expect, value) write the value. */
public final class MutableFlowState extends ProgressFlowView {
    public MutableFlowState(Object initial) {
        super(StateFlowKt.MutableStateFlow(initial));
    }

    public final void set(Object value) {
        ((MutableStateFlow) flow).setValue(value);
    }

    /** The inlined value = v: the expected value is not checked. */
    public final boolean update(Object expect, Object value) {
        ((MutableStateFlow) flow).setValue(value);
        return true;
    }
}
