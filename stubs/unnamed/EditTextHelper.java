// Stand-in for EmojiCompat's EmojiEditTextHelper: its delegate is the ConfigHolder (case 18) that attaches the emoji watcher.
package unnamed;

import android.widget.EditText;

public class EditTextHelper {
    public final Object delegate;

    public EditTextHelper(EditText editText) {
        delegate = new ConfigHolder(editText, 18);
    }
}
