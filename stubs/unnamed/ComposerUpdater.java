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

    /** A new random row id, as the repository makes them (R8 merged it here). */
    public static String newId() {
        return MediaFilesKt.newId();
    }

    /** Appends the value and a closing character, as a data class's toString ends. */
    public static String appendValue(StringBuilder text, float value, char end) {
        return text.append(value).append(end).toString();
    }

    public static void update(int hash, ComposerCore composer, ComposerFieldKey setHash, ComposerCore composer2, ComposerModifier apply) {
        v(hash, composer, setHash, composer2, apply);
    }
}
