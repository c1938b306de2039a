// Stand-in for CameraX's Logger under the name the code uses: it writes to android.util.Log.
package unnamed;

import android.util.Log;

public final class DebugLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
