// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** AlertDialog: shown in place as a column of its title, text, confirm and dismiss buttons (those it has). */
public final class AlertDialogComposables {
    public static void alertDialog(ClickCallback onDismissRequest, ComposableContent confirmButton, Object modifier, ComposableContent dismissButton, Object icon,
            ComposableContent title, ComposableContent text, Object shape, long containerColor, long iconColor, long titleColor, long textColor,
            Object properties, ComposerCore composer, int changed, int defaults) {
        LayoutNode node = composer.startNode(LayoutNode.LAYOUT);
        node.policy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
        if (title != null) {
            title.invoke(composer, 0);
        }
        if (text != null) {
            text.invoke(composer, 0);
        }
        if (confirmButton != null) {
            confirmButton.invoke(composer, 0);
        }
        if (dismissButton != null) {
            dismissButton.invoke(composer, 0);
        }
        composer.end(true);
    }
}
