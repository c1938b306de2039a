// Stand-in for WorkManager's internal Processor; only the members ActionRunner uses.
package unnamed;

import android.content.Context;
import android.os.PowerManager;
import java.util.HashMap;

public class WorkProcessor {
    /** The log tag. */
    public static String TAG = "WM-Processor";

    /** The foreground wake lock, taken on the first move to the foreground. */
    public PowerManager.WakeLock foregroundLock;

    /** The application context. */
    public Context appContext;

    /** Work running in the foreground: work spec id to worker wrapper. */
    public final HashMap<String, Object> foregroundWorkMap = new HashMap<>();

    /** Work enqueued: work spec id to worker wrapper. */
    public final HashMap<String, Object> enqueuedWorkMap = new HashMap<>();

    /** The lock over both maps. */
    public final Object lock = new Object();
}
