// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** FontWeight under another name: D a heading's, headerStyle a section header's. */
public final class TextColors extends TextWeight {
    public static final TextColors headerStyle = new TextColors(600);
    public static final TextWeight D = TextWeight.SEMI_BOLD;

    public TextColors(int weight) {
        super(weight);
    }
    public static final TextColors primary = new TextColors(600);
    public static final TextColors secondary = new TextColors(500);
    public static final TextColors tertiary = new TextColors(700);
}
