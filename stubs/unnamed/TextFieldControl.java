// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** OutlinedTextField under another name. */
public final class TextFieldControl {
    public static void field(String value, InputCallback onValueChange, Modifier modifier, boolean enabled, Object readOnly,
            ComposableContent label, Object a6, Object a7, Object a8, Object a9, Object a10, Object a11, Object a12, Object a13,
            boolean singleLine, int maxLines, int minLines, Object shape, Object colors, ComposerCore composer, int changed, int changed1,
            int defaults) {
        TextFieldComposables.outlinedTextField(value, onValueChange, modifier, enabled, readOnly, label, null, null, null, null, null, null, null,
                null, singleLine, maxLines, minLines, null, colors, composer, changed, changed1, defaults);
    }
}
