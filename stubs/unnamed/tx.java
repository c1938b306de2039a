// Stand-in for the Compose runtime (the composer under an R8 name) under the names the code uses.
package unnamed;

import android.content.Context;

public abstract class tx extends ComposerImpl {
    protected tx(Context context) {
        super(context);
    }

    /** startRestartGroup */
    public void b0(int key) {
        startReplaceGroup(key);
    }

    /** endRestartGroup: the group closes; restart scopes are never needed here, so there is none. */
    public ScopeUpdateScope t() {
        end(false);
        return null;
    }
}
