// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Row measure policy. */
public final class BoxLayouts {
    public static RowLayoutPolicy a(HorizontalArrangement arrangement, VerticalAlignment alignment, ComposerCore composer, int changed) {
        return RowLayouts.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
