// Stand-in for CameraX camera-pipe's application-context lookup.
package unnamed;

import android.content.Context;

public final class CameraContexts {
    private CameraContexts() {
    }

    public static Context applicationContext(Context context) {
        return context.getApplicationContext();
    }
}
