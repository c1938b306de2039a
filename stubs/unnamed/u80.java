// Stand-in for CameraX camera-pipe's camera availability monitor (obfuscated u80).
package unnamed;

public class u80 {
}
