// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** HorizontalDivider under its R8 name (Dividers). */
public final class oz7 {
    public static void a(h03 modifier, float thickness, long color, ComposerCore composer, int changed, int defaults) {
        Dividers.horizontalDivider((Modifier) modifier, thickness, color, composer, changed, defaults);
    }

    /** VerticalDivider: shown as the same divider view. */
    public static void b(h03 modifier, float thickness, long color, ComposerCore composer, int changed, int defaults) {
        a(modifier, thickness, color, composer, changed, defaults);
    }
}
