// Stand-in for kotlin.text (StringsKt) under the names the code uses.
package unnamed;

/** isBlank under its R8 name (StringChecks); null counts as blank, as a site's missing creator does. */
public final class un4 {
    public static boolean A(CharSequence text) {
        return text == null || StringChecks.isBlank(text);
    }
}
