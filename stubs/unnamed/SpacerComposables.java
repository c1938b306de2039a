// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Spacer: an empty box that takes the size its modifier gives. */
public final class SpacerComposables {
    public static void spacer(ComposerCore composer, h03 modifier) {
        LayoutNode node = composer.startNode(LayoutNode.LAYOUT);
        node.modifier = (Modifier) modifier;
        composer.end(true);
    }
}
