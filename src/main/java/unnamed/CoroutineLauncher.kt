/*
 * Wraps each value in RequestData with this collector's tag, so the receiver can tell which
 * collector sent it.
 */
package unnamed

import kotlinx.coroutines.yield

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
}
