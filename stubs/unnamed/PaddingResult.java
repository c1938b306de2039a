// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A column measure policy under another name. */
public final class PaddingResult extends ColumnMeasurePolicy {
    PaddingResult(VerticalArrangement arrangement, HorizontalAlignment alignment) {
        super(arrangement, alignment);
    }
}
