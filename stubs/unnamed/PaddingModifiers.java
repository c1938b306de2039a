// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class PaddingModifiers {
    public static Modifier paddingAll(Modifier modifier, float all) {
        return modifier.then(Modifier.PADDING, all, all, all, all);
    }

    public static ModifierChain paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return ModifierChain.of(modifier.then(Modifier.PADDING, horizontal, vertical, horizontal, vertical));
    }

    public static ModifierChain padding(Modifier modifier, float all) {
        return g(modifier, all);
    }

    public static ModifierChain g(Modifier modifier, float all) {
        return ModifierChain.of(paddingAll(modifier, all));
    }

    /** A lazy item's modifier filling the list's width. */
    public static ModifierChain f(Modifier modifier, ItemScope scope) {
        return ModifierChain.of(SizeModifiers.fillMaxWidth(modifier, 1.0f));
    }

    /** PaddingValues(start, top, end, bottom); a bit set in defaults (1 = start, 2 = top, ...) means 0. */
    public static PaddingSpec c(float start, float top, float end, float bottom, int defaults) {
        return new PaddingSpec((defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top, (defaults & 4) != 0 ? 0f : end,
                (defaults & 8) != 0 ? 0f : bottom);
    }

    /** padding(start, top, end, bottom); a bit set in defaults (1 = start, 2 = top, ...) means 0. */
    public static Modifier paddingEdges(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.then(Modifier.PADDING, (defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top,
                (defaults & 4) != 0 ? 0f : end, (defaults & 8) != 0 ? 0f : bottom);
    }

    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return paddingEdges(modifier, start, top, end, bottom, defaults);
    }
}
