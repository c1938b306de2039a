// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class RowMeasure {
    /** rowMeasurePolicy under another name. */
    public static RowMeasurePolicy state(HorizontalArrangement arrangement, VerticalAlignment alignment, ComposerCore composer, int changed) {
        return new RowMeasurePolicy(arrangement, alignment);
    }
}
