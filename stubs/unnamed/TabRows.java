// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** TabRow: the tabs side by side in a row as wide as its parent. */
public final class TabRows {
    public static void tabRow(int selectedTabIndex, Modifier modifier, long containerColor, long contentColor, Object indicator, Object divider,
            ComposableContent tabs, ComposerCore composer, int changed, int defaults) {
        LayoutNode node = composer.startNode(LayoutNode.LAYOUT);
        node.policy = new RowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY);
        node.modifier = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f);
        tabs.invoke(composer, 0);
        composer.end(true);
    }
}
