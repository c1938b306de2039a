// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class ComposerKeys {
    public static final ComposerSlot NODE = new ComposerSlot(LayoutNode.LAYOUT);
    public static final ComposerFieldKey MEASURE = new ComposerFieldKey(ComposerFieldKey.MEASURE);
    public static final ComposerFieldKey SCOPE = new ComposerFieldKey(ComposerFieldKey.LOCALS);
    public static final ComposerFieldKey HASH = new ComposerFieldKey(ComposerFieldKey.HASH);
    public static final ComposerFieldKey MODIFIER_KEY = new ComposerFieldKey(ComposerFieldKey.MODIFIER);
    public static final ComposerModifier MODIFIER = new ComposerModifier();
    public static final NodeFactory nodeFactory = new NodeFactory();
    public static final NodeSetter setMeasurePolicy = new NodeSetter(ComposerFieldKey.MEASURE);
    public static final NodeSetter setLocals = new NodeSetter(ComposerFieldKey.LOCALS);
    public static final NodeSetter setKeyHash = new NodeSetter(ComposerFieldKey.HASH);
    public static final NodeSetter setModifier = new NodeSetter(ComposerFieldKey.MODIFIER);
    public static final NodeAction applyKeyHash = new NodeAction();
}
