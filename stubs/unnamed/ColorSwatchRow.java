// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** LazyRow: the stand-in composes every item in a row; the item block gets the composer as its list scope. */
public final class ColorSwatchRow {
    public static void swatches(Modifier modifier, Object state, PaddingSpec contentPadding, HorizontalArrangement arrangement, Object alignment,
            Object flingBehavior, boolean userScrollEnabled, Object overscroll, ValueCallback content, ComposerCore composer, int changed,
            int defaults) {
        LayoutNode node = composer.startNode(LayoutNode.LAYOUT);
        node.policy = new RowMeasurePolicy(arrangement, Alignments.CENTER_VERTICALLY);
        node.modifier = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        content.invoke(composer);
        composer.end(true);
    }
}
