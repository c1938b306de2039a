// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class SwitchComposables {
    /** Switch; shown as an android.widget.Switch. */
    public static void switchToggle(boolean checked, ValueCallback onCheckedChange, Modifier modifier, boolean enabled, Object colors,
            ComposerCore composer, int changed, int defaults) {
        LayoutNode node = composer.startNode(LayoutNode.SWITCH);
        node.checked = checked;
        node.onValue = onCheckedChange;
        node.modifier = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        node.enabled = (defaults & 8) != 0 || enabled;
        composer.end(true);
    }
}
