package unnamed

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/** Snackbar messages. */
object Snackbars {
    /** Shows [message] in [host] from [scope]; snackbars come with the settings screen. */
    fun show(scope: CoroutineScope, host: SnackbarHostState, message: String) {
        throw UnsupportedOperationException("Snackbars are not in this build")
    }
}
