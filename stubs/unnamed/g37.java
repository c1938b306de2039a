// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** AlertDialog under its R8 name: shown in place as a column of its title, text, confirm and dismiss buttons. */
public final class g37 {
    public static void a(pv1 onDismissRequest, ComposableContent confirmButton, Object modifier, ComposableContent dismissButton, Object icon,
            ComposableContent title, ComposableContent text, Object shape, long containerColor, long iconColor, long titleColor, long textColor,
            Object properties, ComposerCore composer, int changed, int defaults) {
        LayoutNode node = composer.startNode(LayoutNode.LAYOUT);
        node.policy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
        title.invoke(composer, 0);
        text.invoke(composer, 0);
        confirmButton.invoke(composer, 0);
        dismissButton.invoke(composer, 0);
        composer.end(true);
    }
}
