/*
 * Composes a picker option's label by delegating to a chip label built from the option's label
 * text.
 */
package unnamed;

import kotlin.Unit;

/** A picker option's label (case 17). */
public final class OptionLabelContent implements ComposableContent {
    public final ListOption option;
    public final int caseIndex;

    public OptionLabelContent(ListOption option, int caseIndex) {
        this.option = option;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Passes the composer and change flags through unchanged.
        return new ChipLabelContent(option.label, 0).invoke(composer, changed);
    }
}
