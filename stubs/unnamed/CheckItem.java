// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;


/** A labelled check row: a switch and the words of the string resource, in one row (tapping the words taps the switch). */
public final class CheckItem {
    public static void show(int labelRes, boolean checked, boolean linked, ValueCallback onCheckedChange, ComposerCore composer, int changed,
            int defaults) {
        LayoutNode row = composer.startNode(LayoutNode.LAYOUT);
        row.policy = new RowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY);
        row.modifier = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f);
        SwitchComposables.switchToggle(checked, onCheckedChange, null, true, null, composer, 0, 0);
        TextComposables.text(composer.context().getString(labelRes), new WeightModifier(1f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131066);
        composer.end(true);
    }
}
