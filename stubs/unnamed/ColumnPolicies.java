// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class ColumnPolicies {
    /** columnMeasurePolicy under another name. */
    public static ColumnPolicy columnPolicy(VerticalArrangement arrangement, HorizontalAlignment alignment, ComposerCore composer, int changed) {
        return new ColumnPolicy(arrangement, alignment);
    }
}
