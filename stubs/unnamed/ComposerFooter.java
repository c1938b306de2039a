// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class ComposerFooter {
    /** Sets the composite key hash on the current node and applies it. */
    public static void updateFooter(int hash, ComposerCore composer, ThemeSlotKey setHash, ComposerCore composer2, ThemeBrushKey apply) {
        ComposeNodeHelpers.updateCompositeHash(hash, composer, setHash, composer2, apply);
    }
}
