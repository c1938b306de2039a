// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A modifier chain: each element points at the modifier it was applied to (inner). */
public class Modifier implements h03 {
    static final int NONE = 0, FILL_WIDTH = 1, FILL_SIZE = 2, HEIGHT = 3, PADDING = 4, WEIGHT = 5, VERTICAL_SCROLL = 6, INSETS = 7, SIZE = 8, BACKGROUND = 9, ALIGN = 10;

    public final Modifier inner;
    final int kind;
    final float[] values;

    Modifier(Modifier inner, int kind, float... values) {
        this.inner = inner;
        this.kind = kind;
        this.values = values;
    }

    Modifier then(int kind, float... values) {
        return new Modifier(this, kind, values);
    }
}
