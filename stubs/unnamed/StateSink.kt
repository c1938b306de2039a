// Stand-in for Compose's produceState scope: the state a producer publishes to, and the context it runs in.
package unnamed

import kotlin.coroutines.CoroutineContext

class StateSink(val state: ObservableState, val coroutineContext: CoroutineContext) {
    fun setValue(value: Any?) {
        state.setValue(value)
    }
}

/** The produced state: the UI stand-in's MutableState. */
typealias ObservableState = androidx.compose.runtime.MutableState<Any?>
