// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** LocalTypography: local the Material typography scale; a the scale MediaAssetContent reads (h its title style). */
public final class LocalTypography {
    public static final CompositionLocalKey local = TypographyKey.KEY;
    public static final CompositionLocalKey a = new CompositionLocalKey(new TypographyScale());
    public static final CompositionKey key = new CompositionKey(new Typography());
}
