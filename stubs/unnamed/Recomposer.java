// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Re-runs every live composition from its root on the main looper after a state write. Several
 * writes before the looper runs give one pass.
 */
public final class Recomposer {
    private static final Set<ComposeHostView> hosts = Collections.newSetFromMap(new WeakHashMap<>());
    private static Handler handler;
    private static boolean scheduled;
    private static final Runnable RECOMPOSE = Recomposer::recompose;

    static void register(ComposeHostView host) {
        hosts.add(host);
    }

    static void unregister(ComposeHostView host) {
        hosts.remove(host);
    }

    public static void invalidate() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
            scheduled = false;
        }
        // A pass counts as scheduled only while its message is queued: a looper reset (between
        // tests) drops the message, and the next write must schedule a pass again.
        if (scheduled && handler.hasCallbacks(RECOMPOSE)) {
            return;
        }
        scheduled = true;
        handler.post(RECOMPOSE);
    }

    private static void recompose() {
        scheduled = false;
        for (ComposeHostView host : new ArrayList<>(hosts)) {
            host.compose();
        }
    }
}
