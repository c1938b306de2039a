// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Colours: iconFill black (an icon path's fill). */
public final class ColorPalette2 {
    public static final long iconFill = 0xFF000000L;
}
