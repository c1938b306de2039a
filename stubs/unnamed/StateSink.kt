// Stand-in for Compose's produceState scope: the state a producer publishes to, and the context it runs in.
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.CoroutineContext

class StateSink(val state: MutableState<Any?>, val coroutineContext: CoroutineContext) {
    fun setValue(value: Any?) {
        state.setValue(value)
    }
}
