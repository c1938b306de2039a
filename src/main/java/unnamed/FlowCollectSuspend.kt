/*
 * Runs flow with a StateSink wrapping sink and the caller's coroutine context.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.flowCollectSuspend(flow: suspend (StateSink) -> Unit, sink: MutableState<Any?>) {
    flow(StateSink(sink, coroutineContext))
}
