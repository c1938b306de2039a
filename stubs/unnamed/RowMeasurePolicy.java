// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Row's measure policy; a node with it is shown as a horizontal LinearLayout. */
public class RowMeasurePolicy implements RowLayoutPolicy, RowPolicy {
    public final HorizontalArrangement arrangement;
    public final VerticalAlignment alignment;

    public RowMeasurePolicy(HorizontalArrangement arrangement, VerticalAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
