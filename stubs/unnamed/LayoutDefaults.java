// Stand-in for androidx.activity / AppCompat (activity, edge-to-edge, view-tree owners) under the names the code uses.
package unnamed;

import android.view.ViewGroup;

public final class LayoutDefaults {
    /**
     * The content view's params. ComponentActivity.setContent uses wrap_content and lets Compose fill;
     * views only fill when asked, so the stand-in asks.
     */
    public static final ViewGroup.LayoutParams contentLayoutParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
}
