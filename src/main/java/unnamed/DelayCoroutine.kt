/*
 * Awaits a Deferred so a caller can either wait for completion only or take its value.
 */
package unnamed

import kotlinx.coroutines.Deferred

// Awaits the source; mode 0 discards its result, any other mode returns it.
internal class DelayCoroutine(
    private val mode: Int,
    private val source: Deferred<Any?>,
) {
    suspend fun run(): Any? {
        return if (mode == 0) {
            source.await()
            Unit
        } else {
            source.await()
        }
    }
}
