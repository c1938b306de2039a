// Stand-in for CameraX camera-pipe's camera metadata config (obfuscated ca0).
package unnamed;

public class ca0 {
}
