// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Compose's Alignment: its horizontal and vertical kinds and the companion's alignments the code reads. */
public final class Alignment {
    private Alignment() {
    }

    /** Alignment.Horizontal (HorizontalAlignment). */
    public interface Horizontal {
    }

    /** Alignment.Vertical (VerticalAlignment). */
    public interface Vertical {
    }

    public static final Object TOP_START = Alignments.START;
    public static final VerticalAlignment TOP = new VerticalAlignment(-1f);
    public static final VerticalAlignment CENTER_VERTICALLY = Alignments.CENTER_VERTICALLY;
    public static final HorizontalAlignment START = Alignments.START;
    /** Center: the stand-in's box does not place its child by alignment. */
    public static final Object CENTER = new AlignmentBias(0f);
}
