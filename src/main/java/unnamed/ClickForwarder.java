package unnamed;

/** A click that opens a settings form by setting its flag (case 27 a new vehicle profile, 29 a new route policy). */
public final class ClickForwarder implements ClickCallback {
    public final MutableValue state;
    public final int caseIndex;

    public ClickForwarder(MutableValue state, int caseIndex) {
        this.state = state;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        state.setValue(true);
        return UnitValue.INSTANCE;
    }
}
