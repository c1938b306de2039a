// Stand-in for ContextCompat.checkSelfPermission under the names the code uses.
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** 0 when [permission] is granted to the app, -1 when not. */
public final class PermissionCheck {
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
