// Stand-in for the suspend function SuspendedInvokeState resumes (its body is not in this build), and
// for Compose's pointer-gesture helpers under the same name (the reads of a TouchScope).
package unnamed

object SyncStateMachine {
    @JvmStatic
    fun process(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?, state: SuspendedInvokeState): Any {
        throw UnsupportedOperationException("not in this build")
    }

    /** Waits for a pointer going down and returns it (the start of a gesture). */
    suspend fun awaitFirstDown(scope: TouchScope): TouchSample = scope.awaitFirstDown()

    /** Waits for the next event in which a pointer goes down, and returns that event. */
    suspend fun wait(scope: TouchScope): TouchEvent {
        while (true) {
            val event = scope.awaitEvent()
            if (event.changes.any { it.pressed && !it.previousPressed }) return event
        }
    }
}
