// Stand-ins for Compose's Animatable and AnimationState (one name for both, as the code has it), the Float
// converter, and the frame loop ExecutionCoroutine runs; the frame loop itself is not in this build.
package unnamed

import androidx.compose.runtime.MutableState

/** An animated float and its animation state. */
class AnimatedValue(
    @JvmField val dispatcher: Dispatcher,
    initial: Any?,
    velocity: VectorValue?,
    lastFrameTime: Long,
    finishedTime: Long,
    @JvmField var isRunning: Boolean,
) {
    /** With the defaults that [mask] marks: no velocity, no frame yet, not running. */
    constructor(dispatcher: Dispatcher, initial: Any?, velocity: VectorValue?, mask: Int) :
        this(dispatcher, initial, velocity, Long.MIN_VALUE, Long.MIN_VALUE, false)

    @JvmField
    val valueState: MutableState<Any?> = MutableStateCell(initial)
    val converter: Dispatcher get() = dispatcher
    val dataHolder = Data(velocity ?: dispatcher.toVector(0.0f), valueState, lastFrameTime, isRunning, null)

    /** The target value. */
    val stateValue: MutableState<Any?> = MutableStateCell(initial)

    /** Whether an animation runs. */
    val flag: MutableState<Any?> = MutableStateCell(false)

    /** The state's velocity, frame time, running flag and label. */
    class Data(var boundValue: VectorValue, val state: MutableState<Any?>, var counter: Long, var flag: Boolean, val label: String?)

    fun applyFrame(frame: FrameState, block: (AnimatedValue) -> Unit): Boolean =
        throw UnsupportedOperationException("not in this build")

    /** Ends the animation. */
    fun release() {
        isRunning = false
        flag.setValue(false)
    }
}

/** The Float converter: [converter] turns a value into its vector. */
class Dispatcher(@JvmField val converter: ToVector) {
    fun interface ToVector {
        fun convert(value: Any?): Any?
    }

    fun toVector(value: Any?): VectorValue = converter.convert(value) as VectorValue
}

object DispatcherHolder {
    @JvmField
    val DEFAULT = Dispatcher { VectorValue((it as Number).toFloat()) }
}

/** A one-dimensional animation vector. */
class VectorValue(var value: Float) {
    fun toBound(): VectorValue = VectorValue(value)
}

/** What an animation runs to. */
class CoroutineJob(val result: Any?)

enum class BoundReason { BoundReached, Finished }

/** One frame's state of a running animation. */
class FrameState(
    val label: String?,
    val state: Any?,
    val boundValue: VectorValue,
    val counter: Long,
    val head: Long,
    val tail: Boolean,
)

suspend fun executeWithinBound(entry: FrameState, policy: CoroutineJob, rate: Long, onFrame: (FrameState) -> Unit): Unit =
    throw UnsupportedOperationException("not in this build")
