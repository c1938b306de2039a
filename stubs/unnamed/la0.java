// Stand-in for CameraX camera-pipe's CameraPipe (obfuscated la0).
package unnamed;

public class la0 {
}
