// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The cached Outlined.Image icon. */
public final class ImageIconCache {
    public static ImageVector a;
}
