package unnamed;

import kotlin.Unit;

/** A picker option's click (case 0): the option's value goes to onSelect with the picker's state. */
public final class OptionSelectAction implements ClickCallback {
    public final ComposableContent onSelect;
    public final ListOption option;
    public final MutableStateCell state;
    public final int caseIndex;

    public OptionSelectAction(ComposableContent onSelect, ListOption option, MutableStateCell state, int caseIndex) {
        this.onSelect = onSelect;
        this.option = option;
        this.state = state;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        onSelect.invoke(option.value, state);
        return Unit.INSTANCE;
    }
}
