package unnamed;

import kotlin.Unit;

/** A picker option's trailing slot (case 19): the trailing action's content for the option, when there is one. */
public final class OptionTrailingContent implements ComposableContent {
    public final int caseIndex;
    public final ComposableContent trailing;
    public final ListOption option;
    public final MutableStateCell state;
    public final boolean selected;

    public OptionTrailingContent(int caseIndex, ComposableContent trailing, ListOption option, MutableStateCell state, boolean selected) {
        this.caseIndex = caseIndex;
        this.trailing = trailing;
        this.option = option;
        this.state = state;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
