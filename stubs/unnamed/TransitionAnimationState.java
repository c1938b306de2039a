// Stand-in for Compose animation's transition animation state; only the members ActionRunner uses.
package unnamed;

import androidx.compose.runtime.MutableState;

public class TransitionAnimationState {
    public float initialValue;

    public float targetValue;

    /** The running animation. */
    public TargetBasedAnimation animation;

    /** The transition this state belongs to. */
    public Transition transition;

    public boolean isFinished;

    /** Reset the snapshot value. */
    public boolean resetSnapshotValue;

    /** The owning transition; updateChildrenNeeded asks it to update its children. */
    public static class Transition {
        public MutableState<Boolean> updateChildrenNeeded;
    }
}
