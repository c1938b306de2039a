// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The node factory and setter keys under the names the settings panel uses. */
public final class ThemeKeys {
    public static final ThemeColorKey colorKey = new ThemeColorKey();
    public static final ThemeSlotKey paddingKey = new ThemeSlotKey(ComposerFieldKey.MEASURE);
    public static final ThemeSlotKey coordinatesKey = new ThemeSlotKey(ComposerFieldKey.LOCALS);
    public static final ThemeSlotKey hashKey = new ThemeSlotKey(ComposerFieldKey.HASH);
    public static final ThemeSlotKey modifierKey = new ThemeSlotKey(ComposerFieldKey.MODIFIER);
    public static final ThemeBrushKey brushKey = new ThemeBrushKey();
}
