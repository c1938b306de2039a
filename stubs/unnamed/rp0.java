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
}
