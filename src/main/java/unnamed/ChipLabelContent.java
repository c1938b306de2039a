/*
 * Draws a fixed string as a label, such as a chip's or button's content, through
 * TextComposables.text with all of its styling arguments left at their defaults.
 */
package unnamed;

import kotlin.Unit;

/** A label: the text as it is. */
public final class ChipLabelContent implements ComposableContent {
    public final String text;
    public final int caseIndex;

    public ChipLabelContent(String text, int caseIndex) {
        this.text = text;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
