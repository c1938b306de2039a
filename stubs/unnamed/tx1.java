// Stand-in for the Compose runtime (the composer under an R8 name) under the names the code uses.
package unnamed;

import android.content.Context;

/** The concrete composer: one object answers to every dialect name above it. */
public class tx1 extends tx {
    public tx1(Context context) {
        super(context);
    }

    /** currentCompositionLocalMap under another R8 name */
    public uk3 z() {
        return l();
    }

    public void X() {
    }

    public boolean B() {
        return false;
    }

    public void q() {
    }
}
