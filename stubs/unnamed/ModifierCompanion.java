// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The empty modifier. */
public final class ModifierCompanion extends Modifier implements e03 {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
    public static final ModifierCompanion c = INSTANCE;

    private ModifierCompanion() {
        super(null, NONE);
    }

    /** fillMaxWidth(fraction) */
    public static Modifier e(Modifier modifier, float fraction) {
        return SizeModifiers.fillMaxWidth(modifier, fraction);
    }

    /** height */
    public static Modifier g(Modifier modifier, float height) {
        return SizeModifiers.height(modifier, height);
    }

    /** width, as a square here */
    public static Modifier s(Modifier modifier, float width) {
        return SizeModifiers.size(modifier, width);
    }
}
