// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** mutableFloatStateOf: writing a different value asks the recomposer for a new pass. */
public class BitmapLoader implements ItemStore {
    private float value;

    public BitmapLoader(float value) {
        this.value = value;
    }

    public float get() {
        return value;
    }

    @Override
    public float getFloatValue() {
        return value;
    }

    @Override
    public void setFloatValue(float value) {
        if (this.value != value) {
            this.value = value;
            Recomposer.invalidate();
        }
    }
}
