// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The editor's colours: a dark background with light text, and the default icon fill. */
public final class EditorColors {
    public static final long BACKGROUND = 0xFF121212L;
    public static final long FOREGROUND = 0xFFFFFFFFL;
    public static final long iconFill = 0xFF000000L;

    /** Color.copy(alpha = alpha). */
    public static long withAlpha(float alpha, long color) {
        return (color & 0xFFFFFFL) | (long) Math.round(alpha * 255f) << 24;
    }
}
