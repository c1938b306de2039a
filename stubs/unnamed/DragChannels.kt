// Stand-in for Compose foundation's drag plumbing under the names the code uses (DragPointSender's).
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/** The drag logic's context; its companion queues drag deltas. */
open class TextLayoutContext {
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
