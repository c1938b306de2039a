// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A column's horizontal alignment under another name. */
public final class ColumnAlignment {
    public final HorizontalAlignment alignment;

    ColumnAlignment(HorizontalAlignment alignment) {
        this.alignment = alignment;
    }
}
