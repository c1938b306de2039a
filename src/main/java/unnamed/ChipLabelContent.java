package unnamed;

/** A chip's or card line's label: its text as it is (cases 20 and 21). */
public final class ChipLabelContent implements ComposableContent {
    public final String label;
    public final int caseIndex;

    public ChipLabelContent(String label, int caseIndex) {
        this.label = label;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TextComposables.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerCore) composer, 0, 0, 131070);
        return UnitValue.INSTANCE;
    }
}
