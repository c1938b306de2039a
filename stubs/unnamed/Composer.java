// Stand-in for the Compose runtime (a composer dialect) under the names the code uses.
package unnamed;

import android.content.Context;

/** Composer dialect: compositionKey, changedRef/Int/Boolean, currentCompositionLocalMap. */
public abstract class Composer extends ComposerScope {
    public long compositionKey;

    protected Composer(Context context) {
        super(context);
    }

    @Override
    protected void publish(boolean inserting, long hash) {
        super.publish(inserting, hash);
        compositionKey = hash;
    }

    public boolean changedRef(Object value) {
        return changed(value);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    /** A restart group is a replace group here. */
    public void startRestartGroup(int key) {
        startReplaceGroup(key);
    }

    /** Closes the restart group; recomposition re-runs the root, so no restart scope is handed out. */
    public RecomposeScope endRestartGroup() {
        end(false);
        return null;
    }

    public CompositionLocalMap currentCompositionLocalMap() {
        return CompositionLocalMap.EMPTY;
    }

    /** The composer's scope (the node's composition locals) under another name. */
    public ComposerScope currentScope() {
        return this;
    }
}
