// Stand-in for the switch event SyncToggleHandler receives; only the member it calls.
package unnamed;

public class BooleanEvent {
    private final boolean value;

    public BooleanEvent(boolean value) {
        this.value = value;
    }

    public boolean value() {
        return value;
    }
}
