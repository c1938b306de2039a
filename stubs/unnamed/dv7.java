// Stand-in for ContextCompat.checkSelfPermission under its R8 name.
package unnamed;

import android.content.Context;

public final class dv7 {
    public static int a(Context context, String permission) {
        return PermissionCheck.check(context, permission);
    }
}
