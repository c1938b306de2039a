// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** ComposeUiNode.Companion: o is the companion the node setters hang off. */
public final class ColorTokens {
    public static final ColorTokens o = new ColorTokens();
    public static final TextWeight HEADER_WEIGHT = TextWeight.SEMI_BOLD;
}
