// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** mutableIntStateOf: writing a different value asks the recomposer for a new pass. */
public class Callback implements ValueHolder {
    private int value;

    public Callback(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    @Override
    public int getIntValue() {
        return value;
    }

    @Override
    public void setIntValue(int value) {
        if (this.value != value) {
            this.value = value;
            Recomposer.invalidate();
        }
    }
}
