// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class FlowLayouts {
    /** FlowRow: shown as a row (no wrapping) with its content inside. */
    public static void flowRow(Modifier modifier, float spacing, ComposableContent content, ComposerCore composer, int changed) {
        LayoutNode node = composer.startNode(LayoutNode.LAYOUT);
        node.policy = new RowMeasurePolicy(new SpacedArrangement(spacing > 0f ? spacing : 8f, true, null), Alignments.CENTER_VERTICALLY);
        node.modifier = modifier;
        content.invoke(composer, 0);
        composer.end(true);
    }
}
