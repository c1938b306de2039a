// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** BoxScope: align places a child in its box (as the FrameLayout's gravity). */
public final class BoxScopeInstance {
    public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();

    public Modifier align(Modifier modifier, Object alignment) {
        Bias bias = (Bias) alignment;
        return modifier.then(Modifier.ALIGN, bias.horizontal, bias.vertical);
    }

    /** A box alignment: -1 start or top, 0 centre, 1 end or bottom. */
    static final class Bias implements ArrangementKey {
        final float horizontal;
        final float vertical;

        Bias(float horizontal, float vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }
    }
}
