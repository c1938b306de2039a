// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Font weights by use: D a heading's. */
public final class TextColors {
    public static final TextWeight D = TextWeight.SEMI_BOLD;
}
