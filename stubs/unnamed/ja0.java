// Stand-in for CameraX camera-pipe's CameraPipe.ThreadConfig (obfuscated ja0).
package unnamed;

public class ja0 {
    /** mask: the defaulted-parameter bits of the Kotlin constructor. */
    public ja0(sd4 backgroundExecutor, int mask) {
    }
}
