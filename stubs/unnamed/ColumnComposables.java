// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Column's measure policy, over ColumnLayouts. */
public final class ColumnComposables {
    public static ColumnMeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, ComposerCore composer, int changed) {
        return ColumnLayouts.columnMeasurePolicy((VerticalArrangement) arrangement, (HorizontalAlignment) alignment, composer, changed);
    }
}
