package unnamed;

/** The stamp corner button (case 1): the info stamp moves to the next of the four corners. */
public final class IntStateAction implements pv1 {
    public final ji3 state;
    public final int caseIndex;

    public IntStateAction(ji3 state, int caseIndex) {
        this.state = state;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        state.setIntValue((state.g() + 1) % 4);
        return UnitValue.INSTANCE;
    }
}
