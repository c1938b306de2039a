/*
 * Runs decay and target animations while counting the offset each step consumes, and returns the
 * unconsumed remainder with the final state.
 */
package unnamed

import kotlinx.coroutines.CancellationException

object SpringAnimations {
    suspend fun animateDecay(
        scope: AnimationState,
        target: Float,
        state: DecayState,
        spec: DecaySpec,
        onValue: ValueCallback
    ): AnimationOutcome {
        val consumed = ConsumedOffset()
        val isRunning = state.velocity != 0.0f
        Animations.animateDecay(
            state, spec, isRunning, AnimationStepHandler(target, consumed, scope, onValue, 0)
        )
        // For example, target 100 with 60 consumed returns 40.
        return AnimationOutcome(target - consumed.value, state)
    }

    suspend fun animateToTarget(
        scope: AnimationState,
        target: Float,
        delta: Float,
        state: DecayState,
        spec: AnimationSpecHolder,
        onValue: ValueCallback
    ): AnimationOutcome {
        val consumed = ConsumedOffset()
        val initialVelocity = state.velocity
        val isRunning = state.velocity != 0.0f
        Animations.animateTo(
            state, target, spec, isRunning, AnimationStepHandler(delta, consumed, scope, onValue, 1)
        )
        // Clamping keeps the final velocity within the starting velocity in the same direction,
        // and zero if it started at rest.
        val velocity = clampToTarget(state.velocity, initialVelocity)
        return AnimationOutcome(target - consumed.value, state.copy(velocity = velocity))
    }

    fun awaitCancellable(cancellable: Cancellable, scope: AnimationState, onValue: ValueCallback, delta: Float) {
        val consumed: Float = try {
            scope.consume(delta)
        } catch (e: CancellationException) {
            cancellable.cancel()
            0.0f
        }
        onValue.accept(consumed)
        // A shortfall over half a unit, such as delta 10 with 9 consumed, cancels after the
        // consumed amount is reported.
        if (Math.abs(delta - consumed) > 0.5f) {
            cancellable.cancel()
        }
    }

    /**
     * For example, value 5 with target 3 gives 3, value -5 with target -3 gives -3, and value 2
     * with target 3 stays 2.
     */
    fun clampToTarget(value: Float, target: Float): Float {
        if (target == 0.0f) {
            return 0.0f
        }
        return if (if (target > 0.0f) value > target else value < target) {
            target
        } else {
            value
        }
    }
}
