// Stand-ins for Compose's fling/animation pieces SpringAnimations drives; the animation engine itself is not in this build.
package unnamed

/** The scroll scope an animation step consumes delta in. */
fun interface AnimationState {
    fun consume(delta: Float): Float
}

/** Value and velocity of a running animation. */
data class DecayState(val value: Float = 0.0f, val velocity: Float = 0.0f)

class DecaySpec

class AnimationSpecHolder

/** What is left of the target, and the final state. */
class AnimationOutcome(val remaining: Float, val state: DecayState)

/** Delta consumed so far. */
class ConsumedOffset {
    var value = 0.0f
}

/** The step callback of an animation (R8-merged, the int picks the case). */
class AnimationStepHandler(
    val target: Float,
    val consumed: ConsumedOffset,
    val scope: AnimationState,
    val onValue: ValueCallback,
    val kind: Int,
)

fun interface Cancellable {
    fun cancel()
}

object Animations {
    suspend fun animateDecay(state: DecayState, spec: DecaySpec, isRunning: Boolean, handler: AnimationStepHandler): Unit =
        throw UnsupportedOperationException("not in this build")

    suspend fun animateTo(state: DecayState, target: Float, spec: AnimationSpecHolder, isRunning: Boolean, handler: AnimationStepHandler): Unit =
        throw UnsupportedOperationException("not in this build")
}

/** Consumer.accept under the name SpringAnimations calls. */
fun ValueCallback.accept(value: Float) {
    invoke(value)
}
