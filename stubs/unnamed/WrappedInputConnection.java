// Stand-in for EmojiCompat's input connection wrapper; it passes every call on.
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class WrappedInputConnection extends InputConnectionWrapper {
    public final EditText editText;

    public WrappedInputConnection(EditorInfo info, InputConnection connection, EditText editText) {
        super(connection, false);
        this.editText = editText;
    }
}
