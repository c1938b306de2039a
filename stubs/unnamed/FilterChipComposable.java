// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class FilterChipComposable {
    /** FilterChip; shown as a ToggleButton with the words of its label, checked when selected. */
    public static void filterChip(boolean selected, ClickCallback onClick, ComposableContent label, Modifier modifier, boolean enabled,
            Object a5, Object a6, Object a7, Object a8, Object a9, ComposerCore composer, int changed, int defaults) {
        LayoutNode node = composer.startNode(LayoutNode.CHIP);
        node.checked = selected;
        node.onClick = onClick;
        node.modifier = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        node.enabled = (defaults & 16) != 0 || enabled;
        label.invoke(composer, 0);
        composer.end(true);
    }
}
