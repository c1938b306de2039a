// Stand-in for WorkManager's Logger (obfuscated bt2); only the members ActionRunner uses.
package unnamed;

import android.util.Log;

public class bt2 {
    private static final bt2 INSTANCE = new bt2();

    /** The logger. */
    public static bt2 h() {
        return INSTANCE;
    }

    /** Debug. */
    public void j(String tag, String message) {
        Log.d(tag, message);
    }
}
