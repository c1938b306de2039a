/*
 * Runs one bounded pass over an AnimatedValue: it loads the converted input into the owner's data
 * holder, marks the owner active, snapshots the holder into a FrameState and passes that frame to
 * executeWithinBound, whose per-frame callback applies block. It returns the frame with a
 * BoundReason and releases the owner on completion or cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

class ExecutionCoroutine(
    private val owner: AnimatedValue,
    private val input: Any?,
    private val policy: CoroutineJob,
    private val timeoutMs: Long,
    private val block: (AnimatedValue) -> Unit,
) {

    suspend fun run(): Outcome {
        return try {
            // Stored before the snapshot is taken, so the frame's bound comes from this input.
            owner.dataHolder.boundValue = owner.converter.toVector(input)
            owner.stateValue.setValue(policy.result)
            owner.flag.setValue(true)
            val entry = owner.dataHolder.state.value
            val bound = owner.dataHolder.boundValue.toBound()
            val counter = owner.dataHolder.counter
            val flag = owner.dataHolder.flag
            val frame = FrameState(
                label = owner.dataHolder.label,
                state = entry,
                boundValue = bound,
                counter = counter,
                head = Long.MIN_VALUE,
                tail = flag,
            )

            // Runs on a copy of the current state; the frame callback reports whether a bound was reached.
            var boundReached = false
            executeWithinBound(
                entry = frame,
                policy = policy,
                rate = timeoutMs,
            ) {
                if (owner.applyFrame(frame, block)) boundReached = true
            }
            // A single true from applyFrame on any frame gives BoundReached, even if later frames
            // return false.
            val reason = when (boundReached) {
                true -> BoundReason.BoundReached
                false -> BoundReason.Finished
            }
            owner.release()
            Outcome(entry = frame, reason = reason)
        } catch (e: CancellationException) {
            owner.release()
            throw e
        }
    }
}
