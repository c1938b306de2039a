// Stand-in for Compose foundation's drag plumbing under the names the code uses (DragPointSender's).
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/** The drag and scroll logic's context: its axis and direction; its companion queues drag deltas. */
open class TextLayoutContext {
    /** The axis a scroll runs along (true: x) and whether it runs against the deltas. */
    var horizontal = false
    var reverseDirection = false

    /** A packed delta, negated when the direction is reversed. */
    fun orient(delta: Long): Long = if (reverseDirection) PackedVelocity.times(-1f, delta) else delta

    /** The delta's component along the axis. */
    fun axisValue(delta: Long): Float = if (horizontal) PackedVelocity.getX(delta) else PackedVelocity.getY(delta)

    companion object {
        /** Queues a drag delta (x in the high, y in the low 32 bits) for the drag that reads [state]. */
        suspend fun send(state: SendChannel<Long>, delta: Long) {
            state.send(delta)
        }
    }
}

/** A draggable node: the deltas its drag has still to apply. */
class GestureOwner {
    val pointerState: Channel<Long> = Channel(Channel.UNLIMITED)
}
