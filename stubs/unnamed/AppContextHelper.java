// Stand-in for CameraX's ContextUtil under the name the code uses.
package unnamed;

import android.content.Context;

public final class AppContextHelper {
    /** The application context of [context]. */
    public static Context resolve(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
