// Stand-in for the EditText attributes EmojiCompat reads; only the member ConfigHolder uses.
package unnamed;

public final class Styleables {
    public static final int[] EDIT_TEXT = new int[0];
}
