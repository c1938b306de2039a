// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** ComposeUiNode's node factory and setter keys under their R8 names. */
public final class rp0 {
    public static final ComposerSlot b = ComposerKeys.NODE;
    public static final ComposerFieldKey d = ComposerKeys.MODIFIER_KEY;
    public static final ComposerFieldKey e = ComposerKeys.SCOPE;
    public static final ComposerFieldKey f = ComposerKeys.MEASURE;
    public static final ComposerFieldKey g = ComposerKeys.HASH;
    public static final ComposerModifier h = ComposerKeys.MODIFIER;

    /** The same node factory and setter keys as methods: a the key-hash step, b the factory, c key hash, d measure policy, e modifier, f locals. */
    public static ComposerModifier a() {
        return ComposerKeys.MODIFIER;
    }

    public static lq0 b() {
        return ComposerKeys.NODE;
    }

    public static mf c() {
        return ComposerKeys.HASH;
    }

    public static mf d() {
        return ComposerKeys.MEASURE;
    }

    public static mf e() {
        return ComposerKeys.MODIFIER_KEY;
    }

    public static mf f() {
        return ComposerKeys.SCOPE;
    }
}
