// Stand-in for the Compose runtime (a composer dialect) under the names the code uses.
package unnamed;

import android.content.Context;

/** Composer dialect: skipping, startNode, endGroup. */
public abstract class ComposerScope extends ComposerCore {
    protected ComposerScope(Context context) {
        super(context);
    }

    public boolean skipping(int flags, boolean changed) {
        return shouldExecute(flags, changed);
    }

    public void startNode() {
        startReusableNode();
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    /** currentCompositionLocalMap under another name. */
    public LocalValueMap currentCoordinates() {
        return LocalValueMap.EMPTY;
    }
}
