// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class Dividers {
    public static void horizontalDivider(Modifier modifier, float thickness, long color, ComposerCore composer, int changed, int defaults) {
        LayoutNode node = composer.startNode(LayoutNode.DIVIDER);
        node.modifier = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        node.color = (defaults & 4) != 0 || color == 0L ? 0xFFCAC4D0L : color;
        composer.end(true);
    }
}
