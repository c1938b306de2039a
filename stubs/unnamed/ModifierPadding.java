// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class ModifierPadding {
    /** materializeModifier: the modifier itself. */
    public static ModifierChain compose(ComposerCore composer, Modifier modifier) {
        return modifier instanceof ModifierChain ? (ModifierChain) modifier : new ModifierChain(modifier, Modifier.NONE);
    }
}
