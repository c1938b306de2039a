// Stand-in for CameraX's capture request; only the member ConfigHolder reads.
package unnamed;

public class CaptureRequestInfo {
    public int requestId;
}
