// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class ComposerKeys {
    public static final ComposerSlot NODE = new ComposerSlot(LayoutNode.LAYOUT);
    public static final ComposerFieldKey MEASURE = new ComposerFieldKey(ComposerFieldKey.MEASURE);
    public static final ComposerFieldKey SCOPE = new ComposerFieldKey(ComposerFieldKey.LOCALS);
    public static final ComposerFieldKey HASH = new ComposerFieldKey(ComposerFieldKey.HASH);
    public static final ComposerFieldKey MODIFIER_KEY = new ComposerFieldKey(ComposerFieldKey.MODIFIER);
    public static final ComposerModifier MODIFIER = new ComposerModifier();
    public static final ComposerSlot b = NODE;
    public static final ComposerFieldKey d = MODIFIER_KEY, e = SCOPE, f = MEASURE, g = HASH;
    public static final ComposerModifier h = MODIFIER;
    public static final NodeFactory nodeFactory = new NodeFactory();
    public static final NodeSetter setMeasurePolicy = new NodeSetter(ComposerFieldKey.MEASURE);
    public static final NodeSetter setLocals = new NodeSetter(ComposerFieldKey.LOCALS);
    public static final NodeSetter setKeyHash = new NodeSetter(ComposerFieldKey.HASH);
    public static final NodeSetter setModifier = new NodeSetter(ComposerFieldKey.MODIFIER);
    public static final NodeAction applyKeyHash = new NodeAction();
    public static final ComposerSlot slot = NODE;
    public static final NodeUpdater policy = new NodeUpdater(ComposerFieldKey.MEASURE);
    public static final NodeUpdater locals = new NodeUpdater(ComposerFieldKey.LOCALS);
    public static final NodeUpdater hash = new NodeUpdater(ComposerFieldKey.HASH);
    public static final NodeUpdater modifier = new NodeUpdater(ComposerFieldKey.MODIFIER);
    public static final NodeApplier hashSetter = new NodeApplier();
    public static final ComposerSlot CONSTRUCTOR = NODE;
    public static final ComposerFieldKey SET_MEASURE_POLICY = MEASURE, SET_LOCAL_MAP = SCOPE, SET_KEY_HASH = HASH, SET_MODIFIER = MODIFIER_KEY;
    /**
     * In this stub SET_COMPOSITE_KEY's apply does nothing and the hash reaches the node only
     * through the HASH field key, whereas Compose's SetCompositeKeyHash itself sets the node's
     * composite key hash.
     */
    public static final ComposerModifier SET_COMPOSITE_KEY = MODIFIER;
}
