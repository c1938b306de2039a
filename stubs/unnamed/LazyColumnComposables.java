// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/**
 * LazyColumn. The stand-in's LazyListScope is the composer itself: the content
 * is called with it and composes every item into the column.
 */
public final class LazyColumnComposables {
    public static void lazyColumn(Object modifier, Object state, tg3 contentPadding, Object reverse, Object arrangement, Object alignment,
            boolean userScrollEnabled, Object flingBehavior, rv1 content, ComposerCore composer, int changed, int defaults) {
        LayoutNode node = composer.startNode(LayoutNode.LAYOUT);
        node.policy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
        content.invoke(composer);
        composer.end(true);
    }
}
