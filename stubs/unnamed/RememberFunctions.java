// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Column measure policy. */
public final class RememberFunctions {
    public static ColumnLayoutPolicy a(VerticalArrangement arrangement, ComposableSpec alignment, ComposerCore composer, int changed) {
        return ColumnLayouts.columnMeasurePolicy(arrangement, Alignments.START, composer, changed);
    }

    public static ColumnPolicy columnPolicy(VerticalArrangement arrangement, HorizontalAlignment alignment, ComposerCore composer, int changed) {
        return new ColumnPolicy(arrangement, alignment);
    }
}
