// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class RowLayouts {
    public static RowMeasurePolicy rowMeasurePolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, ComposerCore composer, int changed) {
        return new RowMeasurePolicy(arrangement, alignment);
    }

    public static RowMeasurePolicy measurePolicy(HorizontalArrangement arrangement, RowAlignment alignment, ComposerCore composer, int changed) {
        return rowMeasurePolicy(arrangement, alignment.alignment, composer, changed);
    }
}
