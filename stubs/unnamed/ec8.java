// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** MaterialTheme under its R8 name: a the colour scheme, b the typography. */
public final class ec8 {
    public static ColorScheme a(ComposerCore composer) {
        return (ColorScheme) composer.consume(ColorSchemeKey.KEY);
    }

    public static Typography b(ComposerCore composer) {
        return (Typography) composer.consume(TypographyKey.KEY);
    }
}
