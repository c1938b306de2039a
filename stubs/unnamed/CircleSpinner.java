// Stand-in for the Compose layer's Canvas composable under the name the code uses.
package unnamed;

public final class CircleSpinner {
    private CircleSpinner() {
    }

    /** A canvas node: onDraw gets a DrawScope over the view's Canvas each time it draws. */
    public static void draw(int changed, ValueCallback onDraw, ComposerCore composer, Modifier modifier) {
        LayoutNode node = composer.startNode(LayoutNode.CANVAS);
        node.modifier = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        node.onValue = onDraw;
        composer.end(true);
    }
}
