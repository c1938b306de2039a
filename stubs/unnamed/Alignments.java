// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class Alignments {
    public static final HorizontalAlignment START = new HorizontalAlignment(new AlignmentBias(-1f));
    public static final VerticalAlignment CENTER_VERTICALLY = new VerticalAlignment(0f);
}
