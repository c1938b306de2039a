/*
 * Static shared slots: a volatile Handler, a dispatcher and a 91-float table.
 */
package unnamed;

import android.os.Handler;

public abstract class MainHandlerHolder {
    public static volatile Handler mainHandler;
    public static MainThreadDispatcher dispatcher;
    public static final float[] angleTable = new float[91];
}
