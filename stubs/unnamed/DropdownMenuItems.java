// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** DropdownMenuItem: a full-width button that reads its text. */
public final class DropdownMenuItems {
    public static void dropdownMenuItem(ComposableContent text, ClickCallback onClick, Modifier modifier, Object leadingIcon, Object trailingIcon, boolean enabled,
            Object colors, Object contentPadding, ComposerCore composer, int changed, int defaults) {
        ButtonComposables.button(onClick, SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), enabled, null, null, null, null, null, text,
                composer, changed, defaults | 4);
    }
}
