// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** LocalTypography under another name; resolve gives a typography token's style (a style is its own token). */
public final class TypographyKeys {
    public static final CompositionLocalKey LOCAL = TypographyKey.KEY;

    public static TextStyleHolder resolve(Object token, ComposerCore composer) {
        return token instanceof TextStyleHolder ? (TextStyleHolder) token : ((TypographySet) composer.consume(LOCAL)).title;
    }
}
