// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** OutlinedTextField; shown as an EditText whose hint is the label (or the placeholder). */
public final class TextFieldComposables {
    public static void outlinedTextField(String value, ValueCallback onValueChange, Modifier modifier, boolean enabled, Object readOnly,
            ComposableContent label, Object a6, Object a7, Object a8, Object a9, ComposableContent placeholder, Object a11, Object a12,
            Object a13, boolean singleLine, int maxLines, int minLines, RoundedShape shape, Object colors, ComposerCore composer,
            int changed, int changed1, int defaults) {
        LayoutNode node = composer.startNode(LayoutNode.FIELD);
        node.text = value;
        node.onValue = onValueChange;
        node.modifier = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        node.enabled = (defaults & 8) != 0 || enabled;
        // Only minLines is kept; singleLine and maxLines are ignored here, unlike Compose, which
        // limits the field's lines by them.
        node.lines = minLines;
        slot(LayoutNode.LABEL, label, composer);
        slot(LayoutNode.HINT, placeholder, composer);
        composer.end(true);
    }

    private static void slot(int kind, ComposableContent content, ComposerCore composer) {
        composer.startReplaceGroup(content != null ? kind : -kind);
        if (content != null) {
            composer.startNode(kind);
            content.invoke(composer, 0);
            composer.end(true);
        }
        composer.end(false);
    }
}
