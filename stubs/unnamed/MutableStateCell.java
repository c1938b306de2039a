// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Objects;

/** mutableStateOf: writing a different value asks the recomposer for a new pass. */
public class MutableStateCell implements MutableValue, i33 {
    private Object value;

    public MutableStateCell(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            Recomposer.invalidate();
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
