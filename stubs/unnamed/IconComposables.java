// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/**
 * Icon: a plain view of its size in its tint; its content description is what a
 * button around it reads.
 */
public final class IconComposables {
    public static void icon(k82 icon, String contentDescription, h03 modifier, long tint, ComposerCore composer, int changed, int defaults) {
        LayoutNode node = composer.startNode(LayoutNode.ICON);
        node.text = contentDescription;
        node.modifier = modifier != null ? (Modifier) modifier : ModifierCompanion.INSTANCE;
        node.color = tint;
        composer.end(true);
    }
}
