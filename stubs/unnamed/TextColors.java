// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** FontWeight under another name. */
public final class TextColors extends TextWeight {
    public static final TextColors headerStyle = new TextColors(600);

    public TextColors(int weight) {
        super(weight);
    }
}
