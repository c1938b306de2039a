package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/**
 * Queues pointer deltas from incoming events and replays them as a drag,
 * tracking the velocity per axis and publishing it when the drag is done.
 */
internal class SelectionGestureHandler internal constructor(
    textLayoutContext: TextLayoutContext,
    bundle: CoroutineScopeHolder,
    config: ViewConfig,
) : BaseSelectionHandler(textLayoutContext, bundle, config) {

    /**
     * Unbounded capacity means trySend fails only if the channel is closed, never because it is
     * full.
     */
    private val rangeChannel = Channel<MouseWheelScrollDelta>(Channel.UNLIMITED)
    var dragJob: Job? = null

    /**
     * Queues the deltas of the event's first change, its history included.
     * Returns true if anything was queued or a drag is already active.
     */
    internal fun hasSelectionChanged(event: PointerEvent): Boolean {
        val firstChange = event.changes.firstOrNull()
        var hasSelectedAnything = false
        if (firstChange != null) {
            for (historical in firstChange.historical) {
                // Flipping both sign bits negates each packed component, so (1.0f, -2.0f) becomes
                // (-1.0f, 2.0f). A zero becomes -0f, which still compares equal to 0f and is
                // skipped.
                val delta = historical.scrollDelta xor NEGATE_MASK
                if (textLayoutContext.axisValue(textLayoutContext.orient(delta)) != 0f) {
                    // The send is always attempted, even when something was already queued.
                    hasSelectedAnything =
                        rangeChannel.trySend(MouseWheelScrollDelta(delta, historical.uptimeMillis, false)).isSuccess ||
                            hasSelectedAnything
                }
            }
            val delta = firstChange.scrollDelta xor NEGATE_MASK
            // Type 12 queues the change even with a zero delta, and its range carries a true flag.
            val isMouseLike = event.type == 12
            if (textLayoutContext.axisValue(textLayoutContext.orient(delta)) != 0f || isMouseLike) {
                hasSelectedAnything =
                    rangeChannel.trySend(MouseWheelScrollDelta(delta, firstChange.uptimeMillis, isMouseLike)).isSuccess ||
                        hasSelectedAnything
            }
        }
        // An active drag reports true even when this event queued nothing.
        return hasSelectedAnything || isActive
    }

    /** Merges [range] with any queued ranges, runs the drag and then publishes the tracked velocity. */
    internal suspend fun runDragSelection(
        scope: TextLayoutContext,
        range: MouseWheelScrollDelta,
    ) {
        val tracker = velocityTracker
        var textRange = range
        // The x component sits in the high 32 bits and y in the low 32, each as raw float bits.
        val startOffset = range.offset
        (tracker.xTracker as AxisVelocityTracker).addDataPoint(
            Float.fromBits((startOffset shr 32).toInt()), range.timeMillis
        )
        (tracker.yTracker as AxisVelocityTracker).addDataPoint(
            Float.fromBits((startOffset and 0xffffffffL).toInt()), range.timeMillis
        )
        // Ranges queued since the drag started are drained and folded in, so one drag covers them
        // all.
        collectMergedRange(rangeChannel)?.let {
            val offset = it.offset
            (tracker.xTracker as AxisVelocityTracker).addDataPoint(
                Float.fromBits((offset shr 32).toInt()), it.timeMillis
            )
            (tracker.yTracker as AxisVelocityTracker).addDataPoint(
                Float.fromBits((offset and 0xffffffffL).toInt()), it.timeMillis
            )
            textRange = textRange.union(it)
        }
        withDragScope {
            scrollByRange(scope, textRange)
        }
        val velocity = packVelocity(
            (tracker.xTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
            (tracker.yTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
        )
        // Velocity is published only after the drag scope has returned.
        velocityChannel.send(PackedVelocity(velocity))
    }

    internal companion object {

        /** XOR with the sign bits of both packed floats negates the two components. */
        private const val NEGATE_MASK = Long.MIN_VALUE or 0x80000000L

        /** Drains every range buffered in [channel] and merges them into a single [MouseWheelScrollDelta]. */
        fun collectMergedRange(
            channel: Channel<MouseWheelScrollDelta>,
        ): MouseWheelScrollDelta? {
            // Never suspends; stops at the first empty or failed receive.
            val receiveNext = { channel.tryReceive().getOrNull() }
            val pending = iterator {
                while (true) {
                    val next = receiveNext() ?: break
                    yield(next)
                }
            }
            var merged: MouseWheelScrollDelta? = null
            while (pending.hasNext()) {
                val next = pending.next()
                // The first drained range is the starting value, and later ones are unioned onto
                // it. An empty channel returns null.
                merged = merged?.union(next) ?: next
            }
            return merged
        }

    }
}
