package unnamed;

import kotlin.Unit;

/** A picker's dismiss (case 3): the picker's state closes, and the two flags it was opened with go false. */
public final class DismissAction implements ClickCallback {
    public final MutableStateCell first;
    public final MutableStateCell second;
    public final MutableStateCell state;
    public final int caseIndex;

    public DismissAction(MutableStateCell first, MutableStateCell second, MutableStateCell state, int caseIndex) {
        this.first = first;
        this.second = second;
        this.state = state;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        first.setValue(false);
        second.setValue(false);
        state.setValue(null);
        return Unit.INSTANCE;
    }
}
