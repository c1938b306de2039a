// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class BoxLayouts {
    /** Row measure policy. */
    public static RowLayoutPolicy a(HorizontalArrangement arrangement, VerticalAlignment alignment, ComposerCore composer, int changed) {
        return RowLayouts.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** rowMeasurePolicy under another name. */
    public static RowMeasurePolicy rowPolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, ComposerCore composer, int changed) {
        return new RowMeasurePolicy(arrangement, alignment);
    }

    public static BoxMeasurePolicy measurePolicy(ArrangementKey alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
