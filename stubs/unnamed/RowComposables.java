// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Row's measure policy, over RowLayouts. */
public final class RowComposables {
    public static RowMeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, ComposerCore composer, int changed) {
        return RowLayouts.rowMeasurePolicy((HorizontalArrangement) arrangement, (VerticalAlignment) alignment, composer, changed);
    }
}
