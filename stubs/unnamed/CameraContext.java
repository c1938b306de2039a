// Stand-in for camera-pipe's camera context; only the member ConfigHolder reads.
package unnamed;

public class CameraContext {
    public CameraInfoSource cameraInfo;
}
