// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** LocalTypography: the Material typography scale. */
public final class LocalTypography {
    public static final CompositionLocalKey local = TypographyKey.KEY;
}
