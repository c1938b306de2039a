// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** ImageVector.Builder: the stand-in keeps only the name; the paths are not drawn. */
public class ImageVectorBuilder {
    private final String name;

    public ImageVectorBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode,
            boolean autoMirror, int defaults) {
        this.name = name;
    }

    public static void a(ImageVectorBuilder builder, Object pathData, int fillType, SolidBrush fill) {
    }

    public ImageVector b() {
        return new ImageVector(name);
    }
}
