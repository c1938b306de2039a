// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** BorderStroke(width, color) under its R8 name; the views draw no border. */
public final class kj7 {
    public final float width;
    public final long color;

    private kj7(float width, long color) {
        this.width = width;
        this.color = color;
    }

    public static kj7 a(float width, long color) {
        return new kj7(width, color);
    }
}
