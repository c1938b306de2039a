// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A row's vertical alignment under another name. */
public final class RowAlignment {
    public final VerticalAlignment alignment;

    RowAlignment(VerticalAlignment alignment) {
        this.alignment = alignment;
    }
}
