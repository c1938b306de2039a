// Stand-in for Compose's pointer input (the scope a pointerInput block reads events in), fed by a view's touch events.
package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/** Which pass of the event a reader waits for; the stand-in has one pass. */
enum class TouchPass { Initial, Main, Final }

/** One pointer in one event: where it is, whether it is down, and where it was before. */
class TouchSample(val id: Long, val position: CanvasOffset, val pressed: Boolean, val previousPosition: CanvasOffset, val previousPressed: Boolean, val uptimeMillis: Long) {
    var isConsumed = false
        private set

    fun consume() {
        isConsumed = true
    }

    fun release() = consume()
}

/** The pointers of one touch event, in view pixels. */
class TouchEvent(val changes: List<TouchSample>) {
    val uptimeMillis: Long get() = changes.firstOrNull()?.uptimeMillis ?: 0L
}

/** The names DragGestureDetector reads the pointer scope and its events under. */
typealias PointerScope = TouchScope
typealias PointerEvent = TouchEvent

/** What a pointerInput block reads: the events of the view it is attached to, one at a time. */
class TouchScope internal constructor(val view: View) {
    private val events = Channel<TouchEvent>(Channel.UNLIMITED)
    private val last = HashMap<Long, TouchSample>()

    /** The event last read; `state` is where gesture code reads it from. */
    var currentEvent = TouchEvent(emptyList())
        private set
    val state: TouchScope get() = this

    suspend fun awaitEvent(pass: TouchPass = TouchPass.Main): TouchEvent = events.receive().also { currentEvent = it }

    /**
     * Follows pointer [id] until it moves farther than the touch slop from where it was, then gives
     * [onSlop] the change and the distance past the slop (packed, x high) and returns the change;
     * null when the pointer lifts or another reader consumed it first.
     */
    suspend fun awaitSlopOrCancellation(id: Long, onSlop: (TouchSample, Long) -> Unit): TouchSample? {
        val slop = android.view.ViewConfiguration.get(view.context).scaledTouchSlop.toFloat()
        var start: CanvasOffset? = null
        while (true) {
            val change = awaitEvent().changes.firstOrNull { it.id == id } ?: return null
            if (!change.pressed || change.isConsumed) return null
            val from = start ?: change.previousPosition.also { start = it }
            val dx = change.position.x - from.x
            val dy = change.position.y - from.y
            val distance = kotlin.math.hypot(dx, dy)
            if (distance > slop) {
                val past = (distance - slop) / distance
                onSlop(change, PackedCoords.of(dx * past, dy * past).packed)
                return change
            }
        }
    }

    /** Before waiting for a second press: drops the events already queued, so the wait reads only new ones. */
    fun delayPress() {
        while (events.tryReceive().isSuccess) Unit
    }

    /** Waits for a pointer going down and returns it. */
    suspend fun awaitFirstDown(): TouchSample {
        while (true) {
            val down = awaitEvent().changes.firstOrNull { it.pressed && !it.previousPressed }
            if (down != null) return down
        }
    }

    internal fun offer(event: MotionEvent) {
        val lifted = when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> event.actionIndex
            else -> -1
        }
        val changes = (0 until event.pointerCount).map { index ->
            val id = event.getPointerId(index).toLong()
            val position = PackedCoords.of(event.getX(index), event.getY(index))
            val before = last[id]
            TouchSample(id, position, index != lifted, before?.position ?: position, before?.pressed ?: false, event.eventTime)
        }
        changes.forEach { if (it.pressed) last[it.id] = it else last.remove(it.id) }
        events.trySend(TouchEvent(changes))
    }
}

/** Runs a pointerInput block over a view's touches, again after each gesture, until the view leaves the window. */
object PointerInputs {
    private val MAIN = CoroutineScope(Dispatchers.Main.immediate)
    private val running = WeakHashMap<View, Pair<PointerInputEventHandler, Job>>()

    @JvmStatic
    fun attach(view: View, handler: PointerInputEventHandler) {
        val current = running[view]
        if (current?.first === handler) return
        current?.second?.cancel()
        val scope = TouchScope(view)
        view.setOnTouchListener { _, event -> scope.offer(event); true }
        val job = MAIN.launch { while (true) handler.invoke(scope) }
        running[view] = handler to job
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            override fun onViewDetachedFromWindow(v: View) {
                job.cancel()
            }
        })
    }
}

/** How a wait for a drag or a tap ended. */
enum class ChangeKind { Drag, Up, Cancel }

/** The distance a drag went past the slop (packed, x high); the packed NaN pair until one is recorded. */
class SlopHolder {
    var offset: Long = 0x7fc000007fc00000L
}
