// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class TextComposables {
    /** Text; a null or 0 argument means the style's value. Shown as a TextView. */
    public static void text(String text, Modifier modifier, long color, long fontSize, TextWeight fontWeight, long letterSpacing,
            Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
            ComposerCore composer, int changed, int changed1, int defaults) {
        LayoutNode node = composer.startNode(LayoutNode.TEXT);
        node.text = text;
        node.modifier = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        node.color = color;
        node.style = style;
        node.weight = fontWeight != null ? fontWeight : style != null ? style.fontWeight : null;
        composer.end(true);
    }
}
