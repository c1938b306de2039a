// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class ComposerUpdater {
    /** Sets the composite key hash on the current node. */
    public static void v(int hash, ComposerCore composer, ComposerFieldKey setHash, ComposerCore composer2, ComposerModifier apply) {
        ComposeNodeHelpers.updateCompositeHash(hash, composer, setHash, composer2, apply);
    }

    /** Sets the composite key hash on the current node and applies it. */
    public static void updateKeyHash(int hash, ComposerCore composer, NodeSetter setHash, ComposerCore composer2, NodeAction apply) {
        ComposeNodeHelpers.updateCompositeHash(hash, composer, setHash, composer2, apply);
    }

    public static void update(int hash, ComposerCore composer, ComposerFieldKey setHash, ComposerCore composer2, ComposerModifier apply) {
        v(hash, composer, setHash, composer2, apply);
    }
}
