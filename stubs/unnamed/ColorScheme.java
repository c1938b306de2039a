// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/**
 * The Material colour scheme (the baseline light colours); colours are ARGB longs here. The
 * one-letter fields are the R8 names of the roles: a primary, f secondary, l tertiaryContainer,
 * q onSurface, s onSurfaceVariant, B outlineVariant.
 */
public final class ColorScheme {
    public final long primary = 0xFF6750A4L;
    public final long surface = 0xFFFFFBFEL;
    public final long surfaceVariant = 0xFFE7E0ECL;
    public final long onSurfaceVariant = 0xFF49454FL;
    public final long a = primary;
    public final long f = 0xFF625B71L;
    public final long l = 0xFFFFD8E4L;
    public final long q = 0xFF1C1B1FL;
    public final long s = onSurfaceVariant;
    public final long B = 0xFFCAC4D0L;
    public final long outlineColor = B;
    public final long primaryColor = primary;
    public final long secondaryText = onSurfaceVariant;
}
