// Stand-in for the touch-interop filter's pointer input filter, made for one TouchEventHost.
package unnamed;

public final class DatabaseHolder {
    public final TouchEventHost host;

    public DatabaseHolder(TouchEventHost host) {
        this.host = host;
    }
}
