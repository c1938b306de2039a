// Stand-in for the Compose runtime (the composer under its R8 names) under the names the code uses.
package unnamed;

import android.content.Context;

/** Composer dialect with the R8 names: S/T fields, S(flags, changed), P/j0 slots, a0/p groups, d0/k/m0/r nodes, l locals. */
public abstract class ComposerImpl extends ComposerTool {
    /** inserting */
    public boolean S;
    /** compoundKeyHash */
    public long T;

    protected ComposerImpl(Context context) {
        super(context);
    }

    @Override
    protected void publish(boolean inserting, long hash) {
        super.publish(inserting, hash);
        S = inserting;
        T = hash;
    }

    public boolean S(int flags, boolean changed) {
        return shouldExecute(flags, changed);
    }

    public void V() {
        skipToGroupEnd();
    }

    public Object P() {
        return rememberedValue();
    }

    public void j0(Object value) {
        updateRememberedValue(value);
    }

    public void a0(int key) {
        startReplaceGroup(key);
    }

    public void s() {
        end(false);
    }

    public void p(boolean isNode) {
        end(isNode);
    }

    public void d0() {
        startReusableNode();
    }

    public boolean D() {
        return inserting;
    }

    public void k(lq0 factory) {
        createNode((ComposerSlot) factory);
    }

    public void m0() {
        useNode();
    }

    public void r() {
        end(true);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    public boolean d(int value) {
        return changed(value);
    }

    public boolean g(boolean value) {
        return changed(value);
    }

    public Object j(CompositionLocalKey key) {
        return consume(key);
    }

    public uk3 l() {
        return currentCompositionLocalMap();
    }
}
