// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Modifier.Companion under another name: b is the empty modifier, as are INSTANCE and DEFAULT. */
public final class ColorCompanion extends Modifier {
    public static final ColorCompanion b = new ColorCompanion();
    public static final ModifierCompanion INSTANCE = ModifierCompanion.INSTANCE;
    public static final ColorCompanion EMPTY = b;

    private ColorCompanion() {
        super(null, NONE);
    }

    public static final ModifierCompanion DEFAULT = INSTANCE;
}
