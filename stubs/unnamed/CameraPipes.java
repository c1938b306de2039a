// Stand-in for CameraX camera-pipe's CameraPipe factory; there is no camera here.
package unnamed;

public final class CameraPipes {
    private CameraPipes() {
    }

    public static CameraPipe create(CameraPipeConfig config) {
        throw new UnsupportedOperationException("No camera pipe in this build");
    }
}
