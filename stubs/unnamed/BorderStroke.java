// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** BorderStroke(width, color) (BorderStroke.of); the views draw no border. */
public final class BorderStroke {
    public final float width;
    public final long color;

    private BorderStroke(float width, long color) {
        this.width = width;
        this.color = color;
    }

    public static BorderStroke of(float width, long color) {
        return new BorderStroke(width, color);
    }
}
