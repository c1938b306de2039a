/*
 * One class fills three roles, picked by caseIndex. The row content builds a chip per
 * FeedbackKind, and gives each chip a case-2 instance as its click callback and a case-3 instance
 * as its label. All chips share typeState, so a click in one is seen by every chip's checked state
 * on the next composition. Any caseIndex other than 3 draws the whole row when invoked with a
 * composer.
 */
package unnamed;

import kotlin.Unit;

/**
 * The feedback type chips, chosen by caseIndex: 1 the chips (one per FeedbackKind, the selected one
 * checked), 2 a chip's click (selects its kind), 3 a chip's label.
 */
public final class FeedbackTypeChips implements ComposableContent, ClickCallback {
    public final MutableStateCell typeState;
    public final FeedbackKind kind;
    public final int caseIndex;

    public FeedbackTypeChips(MutableStateCell typeState, int caseIndex) {
        this(typeState, null, caseIndex);
    }

    public FeedbackTypeChips(MutableStateCell typeState, FeedbackKind kind, int caseIndex) {
        this.typeState = typeState;
        this.kind = kind;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The label instance carries a null typeState and reads only kind.
        if (caseIndex == 3) {
            TextComposables.text(kind.label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            return Unit.INSTANCE;
        }
        for (FeedbackKind each : FeedbackKind.values()) {
            // Comparing by identity works because enum constants are single instances; a null
            // state leaves every chip unchecked.
            FilterChipComposable.filterChip(typeState.getValue() == each, new FeedbackTypeChips(typeState, each, 2),
                    new FeedbackTypeChips(null, each, 3), null, true, null, null, null, null, null, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        // The click instance writes its own kind, and the row redraws from typeState.
        typeState.setValue(kind);
        return Unit.INSTANCE;
    }
}
