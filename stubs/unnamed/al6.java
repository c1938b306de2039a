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
}
