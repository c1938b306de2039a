// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Updater.set and the apply step under their R8 names (ComposerSetter). */
public final class ja6 {
    public static void b(ComposerCore composer, ComposerModifier op) {
        ComposerSetter.apply(composer, op);
    }

    public static void c(mf key, ComposerCore composer, Object value) {
        ComposerSetter.set((ComposerFieldKey) key, composer, value);
    }
}
