// Stand-in for the index-message helper under the name PackedListIterator uses, and two typography tokens.
package unnamed;

public final class ColorTokens2 {
    /** Typography tokens (TypographyKeys.resolve): the title and body styles. */
    public static final int TITLE = 0;
    public static final int BODY = 1;

    public static String indexMessage(String name, int index, int size) {
        return name + ": " + index + ", size: " + size;
    }
}
