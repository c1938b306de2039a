// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Arrangement.spacedBy(space, alignment), for a row or a column. */
public class SpacedArrangement implements VerticalArrangement, HorizontalArrangement {
    public final float space;
    public final boolean rtlMirror;
    public final AlignmentFunction alignment;

    public SpacedArrangement(float space, boolean rtlMirror, AlignmentFunction alignment) {
        this.space = space;
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }

    @Override
    public float spacing() {
        return space;
    }
}
