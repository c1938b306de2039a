package unnamed;

/** A site's source ("LOCAL", "DISPATCHER") as a small label beside its source icon. */
public final class SourceBadges {
    public static void show(String source, ComposerCore composer, int changed) {
        Typography typography = (Typography) composer.consume(TypographyKey.KEY);
        ColorScheme colors = (ColorScheme) composer.consume(ColorSchemeKey.KEY);
        TextComposables.text(source, null, colors.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 1, 0, typography.labelSmall, composer, 0, 0, 131066);
    }
}
