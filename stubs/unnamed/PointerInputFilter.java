// Stand-in for the touch-interop filter's pointer input filter, made for one TouchEventHost.
package unnamed;

public final class PointerInputFilter {
    public final TouchEventHost host;

    public PointerInputFilter(TouchEventHost host) {
        this.host = host;
    }
}
