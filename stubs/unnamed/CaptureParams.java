// Stand-in for CameraX camera-pipe's capture parameters (EvidenceActionCoroutine case 2).
package unnamed;

public class CaptureParams {
}
