// Stand-in for CameraX camera-pipe's application-context lookup (obfuscated vt0).
package unnamed;

import android.content.Context;

public final class vt0 {
    private vt0() {
    }

    public static Context a(Context context) {
        return context.getApplicationContext();
    }
}
