// Stand-in for the Compose runtime (a composer dialect) under the names the code uses.
package unnamed;

import android.content.Context;

/** Composer dialect: changedFloat. */
public abstract class UiComposer extends Composer {
    protected UiComposer(Context context) {
        super(context);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }

    public ComposerScope currentLocalMap() {
        return currentScope();
    }
}
