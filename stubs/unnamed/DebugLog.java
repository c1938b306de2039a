// Stand-in for CameraX's log helper under the name the code uses; only the members called.
package unnamed;

public final class DebugLog {
    private DebugLog() {
    }

    /** Whether the tag logs at the level. */
    public static boolean isLoggable(int level, String tag) {
        return xb8.e(level, tag);
    }
}
