// Stand-in for CameraX camera-pipe's camera interop config.
package unnamed;

public class CameraInteropConfig {
}
