// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** LazyColumn: the stand-in composes every item in a column. */
public final class LazyListLayout {
    public static void a(ModifierChain modifier, Object state, PaddingSpec contentPadding, Object reverse, Object arrangement, Object alignment,
            boolean userScrollEnabled, Object flingBehavior, ComposableContent content, ComposerCore composer, int changed, int defaults) {
        LayoutNode node = composer.startNode(LayoutNode.LAYOUT);
        node.policy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
        node.modifier = modifier;
        content.invoke(composer, 0);
        composer.end(true);
    }
}
