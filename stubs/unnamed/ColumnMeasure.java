// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class ColumnMeasure {
    /** columnMeasurePolicy under another name. */
    public static ColumnMeasurePolicy remember(VerticalArrangement arrangement, HorizontalAlignment alignment, ComposerCore composer, int changed) {
        return new ColumnMeasurePolicy(arrangement, alignment);
    }
}
