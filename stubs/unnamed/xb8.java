// Stand-in for CameraX camera-pipe's log helper (obfuscated xb8).
package unnamed;

import android.util.Log;

public final class xb8 {
    private xb8() {
    }

    /** Whether the tag logs at the level. */
    public static boolean e(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}
