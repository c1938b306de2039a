// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Button and IconButton; shown as an android.widget.Button with the words of its content. */
public final class ButtonComposables {
    public static void button(ClickCallback onClick, Modifier modifier, boolean enabled, RoundedShape shape, ButtonColorSet colors,
            Object elevation, Object border, Object contentPadding, ComposableContent content, ComposerCore composer, int changed, int defaults) {
        LayoutNode node = composer.startNode(LayoutNode.BUTTON);
        node.onClick = onClick;
        node.modifier = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        node.enabled = (defaults & 4) != 0 || enabled;
        node.color = colors != null ? colors.container : 0L;
        content.invoke(composer, 0);
        composer.end(true);
    }

    public static void iconButton(ClickCallback onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Object shape, ComposableContent content, ComposerCore composer, int changed, int defaults) {
        button(onClick, modifier, enabled, null, null, null, null, null, content, composer, changed, defaults);
    }
}
