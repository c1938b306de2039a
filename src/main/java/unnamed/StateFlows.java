/*
 * Static factory: each create call returns a new MutableFlowState holding value.
 */
package unnamed;

/** MutableStateFlow(value). */
public final class StateFlows {
    private StateFlows() {
    }

    public static MutableFlowState create(Object value) {
        return new MutableFlowState(value);
    }
}
