// Stand-in for WorkManager's internal WakeLocks helper (obfuscated df5).
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class df5 {
    private df5() {
    }

    /** A new partial wake lock for the processor's foreground work. */
    public static PowerManager.WakeLock a(Context context) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        return powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WorkManager: ProcessorForegroundLck");
    }
}
