// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Alignments under the names the route forms read. */
public final class AlignmentPresets {
    public static final HorizontalAlignment columnAlignment = Alignments.START;
    public static final VerticalAlignment rowAlignment = Alignments.CENTER_VERTICALLY;
}
