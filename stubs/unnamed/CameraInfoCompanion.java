// Stand-in for camera-pipe's camera info companion; ConfigHolder names only the type.
package unnamed;

public class CameraInfoCompanion {
}
