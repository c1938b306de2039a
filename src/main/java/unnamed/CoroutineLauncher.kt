/*
 * Wraps each value in RequestData with this collector's tag, so the receiver can tell which
 * collector sent it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Sends each collected value, tagged with this collector's index, to the channel and then yields.
internal class CoroutineLauncher(
    private val delegate: LegacyReceiverAdapter,
    private val tag: Int,
) : ValueCollector {
    override suspend fun emit(value: Any?) {
        delegate.send(RequestData(tag, value))
        // Yielding lets other coroutines run between sends.
        yield()
    }

    companion object {
        /** Starts [block] in [scope]; a null context or start means the defaults of launch. */
        @JvmStatic
        fun launch(
            scope: CoroutineScope,
            context: CoroutineContext?,
            start: CoroutineStart?,
            block: suspend CoroutineScope.() -> Unit,
            mask: Int
        ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
    }
}
