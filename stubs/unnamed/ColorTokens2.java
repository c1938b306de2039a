// Stand-in for the index-message helper under the name PackedListIterator uses.
package unnamed;

public final class ColorTokens2 {
    public static String indexMessage(String name, int index, int size) {
        return name + ": " + index + ", size: " + size;
    }
}
