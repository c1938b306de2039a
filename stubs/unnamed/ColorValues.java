// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Colors: b black. */
public final class ColorValues {
    public static final long b = 0xFF000000L;
}
