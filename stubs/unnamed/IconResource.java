// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Alignments under the names the settings panel reads; frame durations ConfigHolder reads. */
public class IconResource {
    public static final HorizontalAlignment columnAlignment = Alignments.START;
    public static final VerticalAlignment rowAlignment = Alignments.CENTER_VERTICALLY;
    public static final VerticalAlignment chipRowAlignment = Alignments.CENTER_VERTICALLY;

    public Object minFrameDuration;
    public Object maxFrameDuration;

    public Object getMinFrameDuration() {
        return minFrameDuration;
    }

    public Object getMaxFrameDuration() {
        return maxFrameDuration;
    }
}
