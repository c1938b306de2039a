// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

import androidx.compose.runtime.MutableFloatState;

/** A float state under its R8 name; g() reads it. */
public interface ii3 extends MutableFloatState {
    default float g() {
        return getFloatValue();
    }
}
