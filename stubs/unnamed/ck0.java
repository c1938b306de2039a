// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Alignment.Companion under its R8 name: I Top, K CenterVertically, M Start. */
public final class ck0 {
    /** TopStart */
    public static final Object n = Alignments.START;
    public static final VerticalAlignment I = new VerticalAlignment(-1f);
    public static final VerticalAlignment K = Alignments.CENTER_VERTICALLY;
    public static final HorizontalAlignment M = Alignments.START;
    /** Center: the stand-in's box does not place its child by alignment. */
    public static final Object D = new AlignmentBias(0f);
}
