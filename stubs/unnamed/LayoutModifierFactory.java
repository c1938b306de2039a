// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class LayoutModifierFactory {
    /** Modifiers here hold no composed parts, so materializing gives the modifier itself. */
    public static ModifierChain materialize(ComposerCore composer, Modifier modifier) {
        return ModifierChain.of(modifier);
    }

    public static ModifierChain c(ComposerCore composer, ModifierChain modifier) {
        return modifier;
    }

    public static ModifierChain materialize(ComposerCore composer, ModifierChain modifier) {
        return modifier;
    }
}
