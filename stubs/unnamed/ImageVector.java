// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** An icon's vector image. */
public final class ImageVector extends IconImage {
    public final String name;

    public ImageVector(String name) {
        this.name = name;
    }
}
