// Stand-in for CameraX's pending capture; only the member ConfigHolder clears.
package unnamed;

public class PendingCapture {
    public Object callback;
}
