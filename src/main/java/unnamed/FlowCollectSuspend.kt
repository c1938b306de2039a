package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The sink publishes with this scope's coroutine context.
 */
suspend fun CoroutineScope.flowCollectSuspend(flow: suspend (StateSink) -> Unit, sink: ObservableState) {
    flow(StateSink(sink, coroutineContext))
}
