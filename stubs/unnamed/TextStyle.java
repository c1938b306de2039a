// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class TextStyle implements TextStyleHolder {
    /** Font size in sp. */
    public final float fontSize;
    public final TextWeight fontWeight;

    public TextStyle(float fontSize, TextWeight fontWeight) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}
