// Stand-in for Compose foundation's mouse-wheel scroll pieces under the names SelectionGestureHandler uses, with
// only the members it calls; nothing in the app makes one.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** A queued scroll: its delta (x high, y low 32 bits), when it came, and whether it applies at once. */
class MouseWheelScrollDelta(val offset: Long, val timeMillis: Long, val applyImmediately: Boolean) {
    /** Both scrolls as one: the deltas added, the later time. */
    fun union(other: MouseWheelScrollDelta) = MouseWheelScrollDelta(PackedVelocity.plus(offset, other.offset), maxOf(timeMillis, other.timeMillis),
        applyImmediately || other.applyImmediately)
}

/** VelocityTracker1D for deltas: the velocity is the deltas' sum over the time they span, in px/s. */
class AxisVelocityTracker {
    private var sum = 0f
    private var first = -1L
    private var last = -1L

    fun addDataPoint(delta: Float, timeMillis: Long) {
        if (first < 0) first = timeMillis
        last = timeMillis
        sum += delta
    }

    fun calculateVelocity(maximumVelocity: Float): Float {
        val span = last - first
        return if (span <= 0) 0f else (sum * 1000f / span).coerceIn(-maximumVelocity, maximumVelocity)
    }
}

/** VelocityTracker: one tracker per axis. */
class VelocityTracker {
    val xTracker = AxisVelocityTracker()
    val yTracker = AxisVelocityTracker()
}

/** The scope the scroll logic runs its work in. */
class CoroutineScopeHolder(val scope: CoroutineScope)

/** The mouse-wheel scroll logic's base: the scroll axis, the drag state, the velocity tracker and where velocities go. */
open class BaseSelectionHandler(
    protected val textLayoutContext: TextLayoutContext,
    val scopeHolder: CoroutineScopeHolder,
    val config: ViewConfig,
) {
    var isActive = false
        private set
    val velocityTracker = VelocityTracker()
    val velocityChannel = Channel<PackedVelocity>(Channel.UNLIMITED)

    /** The scrolled deltas along the axis, in the order they were applied. */
    val scrolled = Channel<Float>(Channel.UNLIMITED)

    suspend fun withDragScope(block: suspend () -> Unit) {
        isActive = true
        try {
            block()
        } finally {
            isActive = false
        }
    }

    fun scrollByRange(scope: TextLayoutContext, range: MouseWheelScrollDelta) {
        scrolled.trySend(scope.axisValue(scope.orient(range.offset)))
    }

    fun packVelocity(x: Float, y: Float) = PackedCoords.of(x, y).packed
}

/** The event's kind as Compose's PointerEventType numbers it: 1 press, 2 release, 3 move. */
val TouchEvent.type: Int
    get() = when {
        changes.any { it.pressed && !it.previousPressed } -> 1
        changes.any { !it.pressed && it.previousPressed } -> 2
        else -> 3
    }

/** A touch has no wheel, so no scroll delta, and the stand-in keeps no history samples. */
val TouchSample.scrollDelta: Long get() = 0L
val TouchSample.historical: List<TouchSample> get() = emptyList()
