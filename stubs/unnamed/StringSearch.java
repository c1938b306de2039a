// Stand-in for kotlin.text.contains(other, ignoreCase) under the name the code uses.
package unnamed;

public final class StringSearch {
    public static boolean containsText(String text, String other, boolean ignoreCase) {
        return text != null && StringChecks.contains(text, other, ignoreCase);
    }
}
