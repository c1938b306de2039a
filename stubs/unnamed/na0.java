// Stand-in for CameraX camera-pipe's CameraPipe factory (obfuscated na0); there is no camera here.
package unnamed;

public final class na0 {
    private na0() {
    }

    public static la0 a(ha0 config) {
        throw new UnsupportedOperationException("No camera pipe in this build");
    }
}
