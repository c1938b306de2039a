// Stand-in for the Compose runtime (the composer under an R8 name) under the names the code uses.
package unnamed;

import android.content.Context;

public abstract class tx extends ComposerImpl {
    protected tx(Context context) {
        super(context);
    }
}
