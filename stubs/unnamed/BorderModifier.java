// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Modifier.border: the stand-in draws no border, so the modifier stays. */
public final class BorderModifier {
    public static ModifierChain a(Modifier modifier, CornerShape shape) {
        return ModifierChain.of(modifier);
    }

    /** clipToBounds: not drawn. */
    public static ModifierChain clip(Modifier modifier) {
        return ModifierChain.of(modifier);
    }

    /** Modifier.border(width, color, shape): the stand-in draws no borders, so the modifier stays as it is. */
    public static Modifier border(Modifier modifier, float width, long color, Object shape) {
        return modifier;
    }
}
