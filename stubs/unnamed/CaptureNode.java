// Stand-in for CameraX's capture node: its current request and pending capture.
package unnamed;

public class CaptureNode {
    public Object currentRequest;
    public Object pendingCapture;
}
