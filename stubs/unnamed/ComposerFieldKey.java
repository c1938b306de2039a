// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A setter key: writes one property of the current node. */
public class ComposerFieldKey implements mf {
    static final int MEASURE = 0, LOCALS = 1, HASH = 2, MODIFIER = 3;

    public final int field;

    ComposerFieldKey(int field) {
        this.field = field;
    }

    void set(LayoutNode node, Object value) {
        switch (field) {
            case MEASURE:
                node.policy = value;
                break;
            case LOCALS:
                node.locals = value;
                break;
            case HASH:
                node.keyHash = (Integer) value;
                break;
            default:
                node.modifier = (Modifier) value;
                // A clickable modifier makes its node call onClick when tapped.
                if (value instanceof ModifierChain && ((ModifierChain) value).onClick != null) {
                    node.onClick = ((ModifierChain) value).onClick;
                }
                break;
        }
    }
}
