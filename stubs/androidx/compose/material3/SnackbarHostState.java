// Stand-in for the Compose Material 3 type under its real name (no Compose jar is on the class path).
package androidx.compose.material3;

import android.os.Handler;
import android.os.Looper;

import unnamed.MutableStateCell;

/** The host that shows snackbars: the message shown now, for four seconds or until the next one. */
public class SnackbarHostState {
    private final MutableStateCell message = new MutableStateCell(null);

    public String getCurrentMessage() {
        return (String) message.getValue();
    }

    public void showSnackbar(String text) {
        message.setValue(text);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (text.equals(message.getValue())) {
                message.setValue(null);
            }
        }, 4000L);
    }
}
