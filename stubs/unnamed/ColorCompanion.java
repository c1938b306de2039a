// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Modifier.Companion under another name: b is the empty modifier. */
public final class ColorCompanion extends Modifier {
    public static final ColorCompanion b = new ColorCompanion();

    private ColorCompanion() {
        super(null, NONE);
    }
}
