// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Updater.set: node properties are written on every pass. */
public final class ComposerSetter {
    public static void set(ComposerFieldKey key, ComposerCore composer, Object value) {
        key.set(composer.currentNode(), value);
    }

    public static void apply(ComposerCore composer, ComposerModifier op) {
        op.apply(composer.currentNode());
    }

    public static void b(ComposerCore composer, ComposerModifier op) {
        apply(composer, op);
    }

    public static void c(ComposerFieldKey key, ComposerCore composer, Object value) {
        set(key, composer, value);
    }
}
