// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/**
 * ListItem: a surface (clickable when its modifier is) holding a row of the headline, overline and
 * supporting texts in a column, then the trailing content.
 */
public final class ListItems {
    public static void listItem(ComposableContent headline, Modifier modifier, ComposableContent overline, ComposableContent supporting,
            ComposableContent trailing, Object colors, ComposerCore composer, int changed, int defaults) {
        LayoutNode surface = composer.startNode(LayoutNode.SURFACE);
        surface.modifier = SizeModifiers.fillMaxWidth(modifier, 1f);
        surface.onClick = modifier instanceof ModifierChain ? ((ModifierChain) modifier).onClick : null;
        surface.color = ((ColorScheme) composer.consume(ColorSchemeKey.KEY)).surfaceVariant;
        LayoutNode row = composer.startNode(LayoutNode.LAYOUT);
        row.policy = new RowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY);
        row.modifier = PaddingModifiers.paddingAll(ModifierCompanion.INSTANCE, 8f);
        LayoutNode column = composer.startNode(LayoutNode.LAYOUT);
        column.policy = new ColumnMeasurePolicy(Arrangements.TOP, Alignments.START);
        column.modifier = new WeightModifier(1f, true);
        headline.invoke(composer, 0);
        overline.invoke(composer, 0);
        supporting.invoke(composer, 0);
        composer.end(true);
        trailing.invoke(composer, 0);
        composer.end(true);
        composer.end(true);
    }
}
