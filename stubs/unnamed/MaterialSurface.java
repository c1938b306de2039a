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
}
