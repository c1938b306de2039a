// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** FilterChip under another name. */
public final class ChoiceChip {
    public static void show(boolean selected, ClickCallback onClick, ComposableContent label, Modifier modifier, boolean enabled, Object a5,
            Object a6, Object a7, Object a8, Object a9, ComposerCore composer, int changed, int defaults) {
        FilterChipComposable.filterChip(selected, onClick, label, modifier, enabled, a5, a6, a7, a8, a9, composer, changed, defaults);
    }
}
