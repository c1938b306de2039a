// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class BoxLayouts {
    /** rowMeasurePolicy under another name. */
    public static BoxMeasurePolicy2 rowPolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, ComposerCore composer, int changed) {
        return new BoxMeasurePolicy2(arrangement, alignment);
    }
}
