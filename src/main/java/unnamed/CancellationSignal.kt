/*
 * Tracks completed and cancelled flags beside a delegated ViewConfig. signal and complete each set
 * one flag and wake waiters on the shared MutationQueue, but only when it has any. reset and
 * getRelayCompleted await that queue first.
 */
package unnamed

/**
 * Wraps a [ViewConfig] and lets callers suspend until [complete] or [signal] has been called.
 */
class CancellationSignal(val delegate: ViewConfig) : ViewConfig by delegate {
    val relayMutation = MutationQueue()
    var relayCompleted = false
    var relayCancelled = false

    fun signal() {
        relayCancelled = true

        if (relayMutation.hasWaiters()) {
            relayMutation.wakeWaiters(null)
        }
    }

    fun complete() {
        relayCompleted = true

        if (relayMutation.hasWaiters()) {
            relayMutation.wakeWaiters(null)
        }
    }

    suspend fun reset() {
        relayMutation.awaitSignal()
        relayCompleted = false
        relayCancelled = false
    }

    suspend fun getRelayCompleted(): Boolean {
        if (!relayCompleted && !relayCancelled) {
            relayMutation.awaitSignal()
            // After resuming, wakes any other waiters still on the queue.
            relayMutation.wakeWaiters(null)
        }

        return relayCompleted
    }
}
