// Stand-in for camera-pipe's camera id text; only the member ConfigHolder calls.
package unnamed;

public final class CameraIdFormatter {
    public static String format(String id) {
        return "CameraId-" + id;
    }
}
