// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Column's measure policy under its R8 name (ColumnLayouts). */
public final class pl0 {
    public static rl0 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, ComposerCore composer, int changed) {
        return ColumnLayouts.columnMeasurePolicy((VerticalArrangement) arrangement, (HorizontalAlignment) alignment, composer, changed);
    }
}
