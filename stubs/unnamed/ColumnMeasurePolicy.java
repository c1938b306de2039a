// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Column's measure policy; a node with it is shown as a vertical LinearLayout. */
public class ColumnMeasurePolicy implements ColumnLayoutPolicy {
    public final VerticalArrangement arrangement;
    public final HorizontalAlignment alignment;

    public ColumnMeasurePolicy(VerticalArrangement arrangement, HorizontalAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
