// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** OutlinedTextField under another name; a over a TextFieldValue, its trailing icon shown after the field. */
public final class TextFieldComposable {
    public static void a(InputValue value, ComposableContent onValueChange, ModifierChain modifier, boolean enabled, Object readOnly, Object label,
            Object placeholder, Object trailingIcon, Object prefix, boolean isError, Object visualTransformation, Object keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, CornerShape shape, Object colors, ComposerCore composer,
            int changed, int changed1, int defaults) {
        // Each edit reaches onValueChange with the cursor at the end of the new text, unlike
        // Compose, which reports the field's real selection.
        ValueCallback onText = text -> ((ValueCallback) onValueChange).invoke(new androidx.compose.ui.text.input.TextFieldValue((String) text,
                new androidx.compose.ui.text.TextRange(((String) text).length(), ((String) text).length())));
        // isError, prefix, visualTransformation and keyboard options are dropped, unlike Compose,
        // which applies them.
        TextFieldComposables.outlinedTextField(value.getText(), onText, modifier, enabled, readOnly, (ComposableContent) label, null,
                null, null, null, (ComposableContent) placeholder, null, null, null, singleLine, maxLines, minLines, null, colors, composer, changed,
                changed1, defaults);
        composer.startReplaceGroup(trailingIcon != null ? 1 : 0);
        if (trailingIcon != null) {
            ((ComposableContent) trailingIcon).invoke(composer, 0);
        }
        composer.end(false);
    }

    public static void textField(String value, ValueCallback onValueChange, Modifier modifier, boolean enabled, Object readOnly,
            ComposableContent label, Object a6, Object a7, Object a8, Object a9, Object a10, Object a11, Object a12, Object a13,
            boolean singleLine, int maxLines, int minLines, Object shape, Object colors, ComposerCore composer, int changed, int changed1,
            int defaults) {
        TextFieldComposables.outlinedTextField(value, onValueChange, modifier, enabled, readOnly, label, null, null, null, null, null, null, null,
                null, singleLine, maxLines, minLines, null, colors, composer, changed, changed1, defaults);
    }
}
