// Stand-in for androidx.activity / AppCompat (activity, edge-to-edge, view-tree owners) under the names the code uses.
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** AppCompat's context-available hook: takes back the state saved under "androidx:appcompat". */
public final class ContextAvailableCallback implements OnContextAvailableListener {
    public final CompatActivity activity;

    public ContextAvailableCallback(CompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
    }
}
