// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The empty modifier. */
public final class ModifierCompanion extends Modifier implements e03 {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
    public static final ModifierCompanion instance = INSTANCE;

    private ModifierCompanion() {
        super(null, NONE);
    }

    /** fillMaxWidth(fraction). */
    public static ModifierChain fillWidth(Modifier modifier, float fraction) {
        return new ModifierChain(modifier, FILL_WIDTH, fraction);
    }
}
