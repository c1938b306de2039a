// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class ColorSchemeKey {
    public static final CompositionLocalKey KEY = new CompositionLocalKey(new ColorScheme());
    public static final CompositionLocalKey instance = KEY;
    /** LocalContentColor: a mid grey that reads on the editor's dark surface as on a light one. */
    public static final CompositionLocalKey LOCAL = new CompositionLocalKey(new ColorValue(0xFF9E9E9EL));
}
