// Stand-in for androidx.activity / AppCompat (activity, edge-to-edge, view-tree owners) under the names the code uses.
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** API 28: content also goes into the display cutout on the short edges. */
public class EdgeToEdgeImplApi28 extends EdgeToEdgeImplBase {
    @Override
    public void applyToWindow(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
