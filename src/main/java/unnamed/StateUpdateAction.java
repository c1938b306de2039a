package unnamed;

import kotlin.Unit;

/** A field's new value (cases 7 notes, 8 caption of MediaAssetContent case 1) stored in its state cell. */
public final class StateUpdateAction implements ComposableContent, ValueCallback {
    public final MutableStateCell state;
    public final int caseIndex;

    public StateUpdateAction(MutableStateCell state, int caseIndex) {
        this.state = state;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
