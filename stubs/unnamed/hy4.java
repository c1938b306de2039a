// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Text under its R8 name (TextComposables). */
public final class hy4 {
    public static void b(String text, h03 modifier, long color, long fontSize, TextWeight fontWeight, long letterSpacing, Object decoration,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, ComposerCore composer, int changed,
            int changed1, int defaults) {
        TextComposables.text(text, (Modifier) modifier, color, fontSize, fontWeight, letterSpacing, decoration, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
