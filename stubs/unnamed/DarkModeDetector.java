// Stand-in for androidx.activity / AppCompat (activity, edge-to-edge, view-tree owners) under the names the code uses.
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/** SystemBarStyle's detectDarkMode lambda; case 7 reads the night bit of the configuration. */
public final class DarkModeDetector {
    public final int kind;

    public DarkModeDetector(int kind) {
        this.kind = kind;
    }

    public boolean isDark(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
