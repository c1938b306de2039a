// Stand-in for CameraX camera-pipe's CameraPipe.
package unnamed;

public class CameraPipe {
}
