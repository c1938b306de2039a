// Stand-in for kotlin.text's isNullOrBlank (inline in the library, so Java can't call it there).
package unnamed;

public final class NullableStrings {
    private NullableStrings() {
    }

    /** Whether the text is null or blank, as a site's missing creator is. */
    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringChecks.isBlank(text);
    }
}
