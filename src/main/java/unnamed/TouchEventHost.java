/*
 * Holds a pointer input filter bound to this host, plus a touch listener, touch state and active
 * flag; getOnTouchEvent returns the listener only once it has been set.
 */
package unnamed;

public final class TouchEventHost implements TouchEventSource {
    public TouchListener onTouchEvent;
    public TouchState touchState;
    public boolean touchActive;
    public final PointerInputFilter touchHandler;

    public TouchEventHost() {
        this.touchHandler = new PointerInputFilter(this);
    }

    public final InputCallback getOnTouchEvent() {
        TouchListener touchListener = this.onTouchEvent;
        if (touchListener != null) {
            return touchListener;
        }
        StringComparer.throwUninitialized("onTouchEvent");
        throw null;
    }
}
