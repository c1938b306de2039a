// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The typography composition local. */
public final class LocalTypography {
    public static final CompositionLocalKey a = new CompositionLocalKey(new TypographyScale());
}
