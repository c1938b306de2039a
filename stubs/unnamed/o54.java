// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Row's measure policy under its R8 name (RowLayouts). */
public final class o54 {
    public static p54 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, ComposerCore composer, int changed) {
        return RowLayouts.rowMeasurePolicy((HorizontalArrangement) arrangement, (VerticalAlignment) alignment, composer, changed);
    }
}
