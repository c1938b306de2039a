// Stand-in for CameraX camera-pipe's camera pipe configuration.
package unnamed;

public class CameraPipeSettings {
}
