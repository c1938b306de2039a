// Stand-in for Compose animation's transition animation state (obfuscated ha2); only the members ActionRunner uses.
package unnamed;

import androidx.compose.runtime.MutableState;

public class ha2 {
    /** Initial value. */
    public float b;
    /** Target value. */
    public float n;
    /** The running animation. */
    public nu4 B;
    /** The transition this state belongs to. */
    public Transition F;
    /** Finished. */
    public boolean C;
    /** Reset the snapshot value. */
    public boolean D;

    /** The owning transition; b asks it to update its children. */
    public static class Transition {
        public MutableState<Boolean> b;
    }
}
