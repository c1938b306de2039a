package unnamed;

import android.content.Context;

public abstract class ResourceStrings {
    public static final String getString(int resId, tx1 composer) {
        composer.j(t9.a);
        return ((Context) composer.j(t9.b)).getResources().getString(resId);
    }
}
