// Stand-in for CameraX's Camera2 config (EvidenceActionCoroutine case 3).
package unnamed;

public class CameraConfig {
}
