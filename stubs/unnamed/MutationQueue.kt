// Stand-in for a queue of suspended waiters that a signal wakes all at once; only the members CancellationSignal calls.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MutationQueue {
    private val waiters = ArrayList<Continuation<Any?>>()

    fun hasWaiters(): Boolean = synchronized(waiters) { waiters.isNotEmpty() }

    /** Resumes every waiter with [value]. */
    fun wakeWaiters(value: Any?) {
        val woken = synchronized(waiters) { waiters.toList().also { waiters.clear() } }
        woken.forEach { it.resume(value) }
    }

    suspend fun awaitSignal(): Any? = suspendCoroutine { continuation ->
        synchronized(waiters) { waiters.add(continuation) }
    }
}
