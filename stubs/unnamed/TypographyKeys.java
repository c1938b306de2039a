// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** LocalTypography under another name; resolve gives a typography token's style. */
public final class TypographyKeys {
    public static final CompositionLocalKey LOCAL = TypographyKey.KEY;

    public static TextStyleHolder resolve(int token, ComposerCore composer) {
        Typography typography = (Typography) composer.consume(LOCAL);
        return token == ColorTokens2.TITLE ? typography.i : typography.bodyMedium;
    }
}
