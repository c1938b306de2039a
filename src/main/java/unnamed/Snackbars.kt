package unnamed

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Snackbar messages. */
object Snackbars {
    /** Shows [message] in [host], launched from [scope]. */
    fun show(scope: CoroutineScope, host: SnackbarHostState, message: String) {
        scope.launch { host.showSnackbar(message) }
    }
}
