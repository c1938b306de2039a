// Stand-in for the index-message helper under the name PackedListIterator uses, and two typography tokens.
package unnamed;

public final class ColorTokens2 {
    /** Typography tokens (TypographyKeys.resolve): the title and body styles. */
    public static final TextStyle TITLE = new TextStyle(16f, TextWeight.MEDIUM);
    public static final TextStyle BODY = new TextStyle(14f, new TextWeight(400));

    public static String indexMessage(String name, int index, int size) {
        return name + ": " + index + ", size: " + size;
    }
}
