// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The empty modifier. */
public final class ModifierCompanion extends Modifier implements e03 {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
        super(null, NONE);
    }
}
