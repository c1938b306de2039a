// Stand-in for a surface subscription CameraX tracks; only the member ConfigHolder calls.
package unnamed;

public class Subscription {
    public boolean disposed;

    public void dispose() {
        disposed = true;
    }
}
