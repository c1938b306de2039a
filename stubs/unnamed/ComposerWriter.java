// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Updater.set and the apply step under other names. */
public final class ComposerWriter {
    public static void set(ThemeSlotKey key, ComposerCore composer, Object value) {
        ComposerSetter.set(key, composer, value);
    }

    public static void setBrush(ComposerCore composer, ThemeBrushKey key) {
        ComposerSetter.apply(composer, key);
    }
}
