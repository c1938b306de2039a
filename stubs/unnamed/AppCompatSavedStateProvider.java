// Stand-in for androidx.activity / AppCompat (activity, edge-to-edge, view-tree owners) under the names the code uses.
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/** Saves AppCompat's delegate state under "androidx:appcompat"; the stand-in delegate has none. */
public final class AppCompatSavedStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final CompatActivity activity;

    public AppCompatSavedStateProvider(CompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
