// Stand-in for WorkManager's WakeLocks.newWakeLock, which Kotlin callers can't reach (it is internal): it
// forwards to the real one.
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class WakeLocks {
    private WakeLocks() {
    }

    /** A new partial wake lock tagged "WorkManager: " + tag. */
    public static PowerManager.WakeLock newWakeLock(Context context, String tag) {
        return androidx.work.impl.utils.WakeLocks.newWakeLock(context, tag);
    }
}
