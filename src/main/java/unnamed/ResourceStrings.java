/*
 * Returns the resource string for resId from the Context that composer.j yields, after first
 * calling j with the configuration local.
 */
package unnamed;

import android.content.Context;

public abstract class ResourceStrings {
    public static final String getString(int resId, tx1 composer) {
        composer.j(AndroidCompositionLocals.LOCAL_CONFIGURATION);
        return ((Context) composer.j(AndroidCompositionLocals.LOCAL_CONTEXT)).getResources().getString(resId);
    }
}
