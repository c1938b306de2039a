// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class ComposeNodeHelpers {
    /** Sets the composite key hash on the current node and applies it. */
    public static void updateCompositeHash(int hash, ComposerCore composer, ComposerFieldKey setHash, ComposerCore composer2, ComposerModifier apply) {
        ComposerSetter.set(setHash, composer, hash);
        ComposerSetter.apply(composer2, apply);
    }
}
