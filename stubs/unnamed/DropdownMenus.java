// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** DropdownMenu: while expanded its items show in a column in place; an item closes it. */
public final class DropdownMenus {
    public static void dropdownMenu(boolean expanded, ClickCallback onDismissRequest, Modifier modifier, long offset, Object scrollState, Object properties,
            Object shape, long containerColor, float elevation, ComposableLambda content, ComposerCore composer, int changed, int defaults) {
        composer.startReplaceGroup(expanded ? 1 : 0);
        if (expanded) {
            LayoutNode column = composer.startNode(LayoutNode.LAYOUT);
            column.policy = new ColumnMeasurePolicy(Arrangements.TOP, Alignments.START);
            column.modifier = modifier != null ? modifier : ModifierCompanion.INSTANCE;
            content.invoke(composer, 0);
            composer.end(true);
        }
        composer.end(false);
    }
}
