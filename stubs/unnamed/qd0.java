// Stand-in for CameraX camera-pipe's camera interop config (obfuscated qd0).
package unnamed;

public class qd0 {
}
