// Stand-in for WorkManager's internal Processor (obfuscated pq3); only the members ActionRunner uses.
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;

public class pq3 {
    /** The log tag. */
    public static String l = "WM-Processor";

    /** The foreground wake lock, taken on the first move to the foreground. */
    public PowerManager.WakeLock a;
    /** The application context. */
    public Context b;
    /** Work running in the foreground: work spec id to worker wrapper (lj5). */
    public final HashMap<String, Object> f = new HashMap<>();
    /** Work enqueued: work spec id to worker wrapper (lj5). */
    public final HashMap<String, Object> g = new HashMap<>();
    /** The lock over both maps. */
    public final Object k = new Object();
}
