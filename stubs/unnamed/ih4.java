// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Size modifiers under their R8 names (SizeModifiers): e fillMaxWidth, g height, o size. */
public final class ih4 {
    /** fillMaxSize */
    public static final h03 c = SizeModifiers.FILL_MAX_SIZE;

    public static h03 e(h03 modifier, float fraction) {
        return SizeModifiers.fillMaxWidth((Modifier) modifier, fraction);
    }

    public static h03 g(h03 modifier, float height) {
        return SizeModifiers.height((Modifier) modifier, height);
    }

    public static h03 j(h03 modifier, float height) {
        return g(modifier, height);
    }

    public static h03 n(h03 modifier, float size) {
        return o(modifier, size);
    }

    public static h03 o(h03 modifier, float size) {
        return SizeModifiers.size((Modifier) modifier, size);
    }

    /** fillMaxWidth() */
    public static h03 f(h03 modifier) {
        return e(modifier, 1f);
    }
}
