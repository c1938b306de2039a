// Stand-in for Compose animation's TargetBasedAnimation.
package unnamed;

public class TargetBasedAnimation {
    public TargetBasedAnimation(AnimationSpec animationSpec, Object converter, Object initialValue, Object targetValue, Object initialVelocity) {
    }
}
