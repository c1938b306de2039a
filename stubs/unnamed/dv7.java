// Stand-in for ContextCompat.checkSelfPermission under its R8 name.
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class dv7 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
