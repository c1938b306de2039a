// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class ColumnLayouts {
    public static ColumnMeasurePolicy columnMeasurePolicy(VerticalArrangement arrangement, HorizontalAlignment alignment, ComposerCore composer, int changed) {
        return new ColumnMeasurePolicy(arrangement, alignment);
    }

    public static ColumnMeasurePolicy measurePolicy(VerticalArrangement arrangement, ColumnAlignment alignment, ComposerCore composer, int changed) {
        return columnMeasurePolicy(arrangement, alignment.alignment, composer, changed);
    }
}
