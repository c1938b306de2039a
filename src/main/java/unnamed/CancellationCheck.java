package unnamed;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Asked between report steps whether the run is to stop, chosen by mode: 0 once the view model's
 * scope is cancelled (the view model is gone); any other mode (the report card's, 21) never.
 */
public class CancellationCheck implements ClickCallback {
    public final Object owner;
    public final int mode;

    public CancellationCheck(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public Object isCancelled() {
        return mode == 0 && !CoroutineScopeKt.isActive(ViewModelScope.of((AppContextHolder) owner));
    }

    @Override
    public Object call() {
        return isCancelled();
    }
}
