// Stand-in for the Compose UI type under its real name (no Compose jar is on the class path).
package androidx.compose.ui.text.input;

import androidx.compose.ui.text.TextRange;

/** A text field's text and selection. */
public class TextFieldValue implements unnamed.InputValue {
    private final String text;
    public final TextRange selection;

    public TextFieldValue(String text, TextRange selection) {
        this.text = text;
        this.selection = selection;
    }

    public final String getText() {
        return text;
    }
}
