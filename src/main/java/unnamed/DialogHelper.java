package unnamed;

/** The settings dialogs' rows. */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** A switch row: the title above its subtitle, then the switch, which passes its new state to onChange. */
    public static void switchRow(String title, String subtitle, boolean checked, Deferred onChange, ComposerTool composer, int changed) {
        Typography typography = (Typography) composer.consume(TypographyKey.KEY);
        open(composer, RowLayouts.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 0),
                SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f));
        open(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0), new WeightModifier(1.0f, true));
        TextComposables.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.bodyMedium, composer, 0, 0, 131066);
        TextComposables.text(subtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.bodySmall, composer, 0, 0, 131066);
        composer.end(true);
        SwitchComposables.switchToggle(checked, onChange, null, true, null, composer, 0, 0);
        composer.end(true);
    }

    /** Opens a layout node with its measure policy and modifier (MainActivityContent.startLayout); close it with end(true). */
    static void open(Composer composer, Object policy, Modifier modifier) {
        MainActivityContent.startLayout(composer, policy, modifier);
    }
}
