// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A row measure policy under another name. */
public final class BoxMeasurePolicy2 extends RowMeasurePolicy implements RowPolicy {
    BoxMeasurePolicy2(HorizontalArrangement arrangement, VerticalAlignment alignment) {
        super(arrangement, alignment);
    }
}
