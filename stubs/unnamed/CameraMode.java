// Stand-in for CameraX camera-pipe's request-control type (EvidenceActionCoroutine cases 2 and 3); only the values named.
package unnamed;

public enum CameraMode {
    DEFAULT,
    CAMERA2_CAMERA_CONTROL
}
