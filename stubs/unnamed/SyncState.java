// Stand-in for the sync switch's state; only the members SyncToggleHandler uses.
package unnamed;

public class SyncState {
    public final MutableStateCell enabledState = new MutableStateCell(Boolean.FALSE);
    public SyncTarget target;

    public boolean isEnabled() {
        return Boolean.TRUE.equals(enabledState.getValue());
    }

    public SyncTarget getTarget() {
        return target;
    }
}
