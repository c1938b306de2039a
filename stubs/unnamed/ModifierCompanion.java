// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The empty modifier. */
public final class ModifierCompanion extends Modifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
    public static final ModifierCompanion c = INSTANCE;
    public static final ModifierCompanion instance = INSTANCE;

    private ModifierCompanion() {
        super(null, NONE);
    }

    /** fillMaxWidth(fraction) */
    public static ModifierChain e(Modifier modifier, float fraction) {
        return ModifierChain.of(SizeModifiers.fillMaxWidth(modifier, fraction));
    }

    /** height */
    public static ModifierChain g(Modifier modifier, float height) {
        return ModifierChain.of(SizeModifiers.height(modifier, height));
    }

    /** width, as a square here */
    public static ModifierChain s(Modifier modifier, float width) {
        return ModifierChain.of(SizeModifiers.size(modifier, width));
    }

    public static final Modifier FILL_MAX_SIZE = SizeModifiers.FILL_MAX_SIZE;

    public static ModifierChain fillMaxWidth(Modifier modifier, float fraction) {
        return e(modifier, fraction);
    }

    /** fillMaxWidth(fraction). */
    public static ModifierChain fillWidth(Modifier modifier, float fraction) {
        return new ModifierChain(modifier, FILL_WIDTH, fraction);
    }

    /** size */
    public static ModifierChain size(Modifier modifier, float size) {
        return ModifierChain.of(SizeModifiers.size(modifier, size));
    }
}
