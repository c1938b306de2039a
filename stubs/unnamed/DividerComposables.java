// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** HorizontalDivider and VerticalDivider over Dividers. */
public final class DividerComposables {
    public static void horizontalDivider(h03 modifier, float thickness, long color, ComposerCore composer, int changed, int defaults) {
        Dividers.horizontalDivider((Modifier) modifier, thickness, color, composer, changed, defaults);
    }

    /** VerticalDivider: shown as the same divider view. */
    public static void verticalDivider(h03 modifier, float thickness, long color, ComposerCore composer, int changed, int defaults) {
        horizontalDivider(modifier, thickness, color, composer, changed, defaults);
    }
}
