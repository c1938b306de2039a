// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class MaterialSurface {
    /** Surface: a box with a background colour, shown as a FrameLayout. */
    public static void surface(Modifier modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            Object border, ComposableContent content, ComposerCore composer, int changed, int defaults) {
        LayoutNode node = composer.startNode(LayoutNode.SURFACE);
        node.modifier = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        node.color = color;
        content.invoke(composer, 0);
        composer.end(true);
    }

    public static void draw(Modifier modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            Object border, ComposableContent content, ComposerCore composer, int changed, int defaults) {
        surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults);
    }

    /** The clickable Surface (onClick first): a FrameLayout that calls onClick when tapped. */
    public static void surface(ClickCallback onClick, Modifier modifier, boolean enabled, Object shape, long color, long contentColor,
            float tonalElevation, float shadowElevation, Object border, Object interactionSource, ComposableContent content,
            ComposerCore composer, int changed, int changed1, int defaults) {
        LayoutNode node = composer.startNode(LayoutNode.SURFACE);
        node.onClick = onClick;
        node.modifier = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        node.color = color;
        content.invoke(composer, 0);
        composer.end(true);
    }
}
