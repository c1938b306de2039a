// Stand-in for the Compose runtime (a composer dialect) under the names the code uses.
package unnamed;

import android.content.Context;

/** Composer dialect: keyHash, shouldCompose, getRemembered/setRemembered, startGroup, reuseNode. */
public abstract class ComposerTool extends UiComposer {
    public long keyHash;

    protected ComposerTool(Context context) {
        super(context);
    }

    @Override
    protected void publish(boolean inserting, long hash) {
        super.publish(inserting, hash);
        keyHash = hash;
    }

    public boolean shouldCompose(int flags, boolean changed) {
        return shouldExecute(flags, changed);
    }

    public void skipRest() {
        skipToGroupEnd();
    }

    public Object getRemembered() {
        return rememberedValue();
    }

    public void setRemembered(Object value) {
        updateRememberedValue(value);
    }

    public void startGroup(int key) {
        startReplaceGroup(key);
    }

    public void reuseNode() {
        useNode();
    }

    /** The locals a node is given, typed as this dialect types them; nothing reads them. */
    public ComposerScope currentLocals() {
        return this;
    }
}
