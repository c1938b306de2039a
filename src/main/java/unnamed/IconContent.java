/*
 * Emits one icon layout node and colours it with the primary colour of the colour scheme read from
 * the composition.
 */
package unnamed;

import kotlin.Unit;

/** An icon (case 0): a plain view in the content colour. */
public final class IconContent implements ComposableContent {
    public final ImageVector icon;
    public final int caseIndex;

    public IconContent(ImageVector icon, int caseIndex) {
        this.icon = icon;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerCore core = (ComposerCore) composer;
        LayoutNode node = core.startNode(LayoutNode.ICON);
        node.color = ((ColorScheme) core.consume(ColorSchemeKey.KEY)).primary;
        // end(true) closes the node opened by startNode, so the two calls must stay paired.
        core.end(true);
        return Unit.INSTANCE;
    }
}
