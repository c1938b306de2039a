// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The Material colour scheme; colours are ARGB longs here. */
public final class ColorScheme {
    public final long surface = 0xFFFFFBFEL;
    public final long onSurfaceVariant = 0xFF49454FL;
}
