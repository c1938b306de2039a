package unnamed;

/** A field's new text written into its state cell (the branding fields, cases 18-22). */
public final class StateWriter implements ValueCallback {
    public final MutableStateCell state;
    public final int caseIndex;

    public StateWriter(MutableStateCell state, int caseIndex) {
        this.state = state;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
