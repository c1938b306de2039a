// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Padding modifiers under their R8 names (PaddingModifiers). */
public final class al6 {
    /** The modifier with another after it; the stand-in keeps the first. */
    public static h03 f(h03 modifier, h03 other) {
        return modifier;
    }

    /** PaddingValues(start, top, end, bottom). */
    public static tg3 c(float start, float top, float end, float bottom, int defaults) {
        return PaddingModifiers.c(start, top, end, bottom, defaults);
    }

    public static h03 g(h03 modifier, float all) {
        return PaddingModifiers.paddingAll((Modifier) modifier, all);
    }

    /** padding(start, top, end, bottom); a bit set in defaults (1 = start, 2 = top, ...) means 0. */
    public static h03 k(h03 modifier, float start, float top, float end, float bottom, int defaults) {
        return PaddingModifiers.paddingEdges((Modifier) modifier, start, top, end, bottom, defaults);
    }

    /** padding(horizontal, vertical) */
    public static h03 h(h03 modifier, float horizontal, float vertical) {
        return PaddingModifiers.paddingSymmetric((Modifier) modifier, horizontal, vertical);
    }

    /** padding(horizontal, vertical); bit 1 of defaults makes horizontal 0, bit 2 vertical. */
    public static h03 i(h03 modifier, float horizontal, float vertical, int defaults) {
        return h(modifier, (defaults & 1) != 0 ? 0f : horizontal, (defaults & 2) != 0 ? 0f : vertical);
    }
}
