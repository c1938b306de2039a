// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Sets the composite key hash on the current node. */
public final class ComposerUpdater {
    public static void v(int hash, ComposerCore composer, ComposerFieldKey setHash, ComposerCore composer2, ComposerModifier apply) {
        ComposeNodeHelpers.updateCompositeHash(hash, composer, setHash, composer2, apply);
    }
}
