// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The Outlined.Videocam icon. */
public final class VideoIcon {
    public static ImageVector a() {
        return new ImageVector("Outlined.Videocam");
    }
}
