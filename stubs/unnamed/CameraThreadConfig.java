// Stand-in for CameraX camera-pipe's CameraPipe.ThreadConfig.
package unnamed;

public class CameraThreadConfig {
    /** mask: the defaulted-parameter bits of the Kotlin constructor. */
    public CameraThreadConfig(CameraExecutorConfig backgroundExecutor, int mask) {
    }
}
