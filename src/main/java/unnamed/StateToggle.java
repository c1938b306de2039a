package unnamed;

/**
 * A menu or picker flag of the options panel: 11 opens the options menu and 14 closes it, 15 opens the
 * language menu and 16 closes it, 12 and 13 open the date picker for the start and the end date.
 */
public final class StateToggle implements ClickCallback {
    public final MutableStateCell state;
    public final int caseIndex;

    public StateToggle(MutableStateCell state, int caseIndex) {
        this.state = state;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        state.setValue(caseIndex != 14 && caseIndex != 16);
        return kotlin.Unit.INSTANCE;
    }
}
