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

    public CompositionLocalMap currentCompositionLocalMap() {
        return CompositionLocalMap.EMPTY;
    }

    /** The composer's scope (the node's composition locals) under another name. */
    public ComposerScope currentScope() {
        return this;
    }
}
