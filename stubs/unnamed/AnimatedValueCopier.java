// Stand-in for AnimationState.copy under the name ConfigHolder uses: a copy at a new value and velocity.
package unnamed;

public final class AnimatedValueCopier {
    public static AnimatedValue copyWith(AnimatedValue state, float value, float velocity, int mask) {
        return new AnimatedValue(state.dispatcher, value, new VectorValue(velocity), Long.MIN_VALUE, Long.MIN_VALUE, state.isRunning);
    }
}
