// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Modifier.Companion under another name. */
public final class ColorCompanion {
    public static final ModifierCompanion INSTANCE = ModifierCompanion.INSTANCE;
}
