/*
 * Handles a boolean toggle event for sync. When the event's value differs from the stored enabled
 * flag, it stores the new value and then starts or stops sync. Enabling also launches a one-off
 * job when a target exists, and disabling notifies the completion listener with null. All
 * collaborators are fixed at construction, and g returns UnitValue.INSTANCE whether or not
 * anything changed.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class SyncToggleHandler implements rv1 {
    public final SyncState syncState;
    public final boolean syncEnabled;
    public final SyncSource syncSource;
    public final Scheduler scheduler;
    public final SyncCallback callback;
    public final ErrorReporter errorReporter;
    public final CompletionListener completionListener;
    public final CoroutineScope scope;
    public final CoroutineContextHolder context;

    public SyncToggleHandler(SyncState syncState, boolean syncEnabled, SyncSource syncSource,
                              Scheduler scheduler, SyncCallback callback, ErrorReporter errorReporter,
                              CompletionListener completionListener, CoroutineScope scope,
                              CoroutineContextHolder context) {
        this.syncState = syncState;
        this.syncEnabled = syncEnabled;
        this.syncSource = syncSource;
        this.scheduler = scheduler;
        this.callback = callback;
        this.errorReporter = errorReporter;
        this.completionListener = completionListener;
        this.scope = scope;
        this.context = context;
    }

    /**
     * An event whose value equals the current flag is ignored, so repeated identical events cause
     * no start, stop, launch or notification.
     */
    @Override
    public Object g(Object value) {
        BooleanEvent event = (BooleanEvent) value;
        SyncState state = this.syncState;
        UnitValue result = UnitValue.INSTANCE;
        if (state.isEnabled() != event.value()) {
            state.enabledState.setValue(event.value());
            
            // Sync starts only when the updated state reads enabled and syncEnabled is true.
            // Enabling while syncEnabled is false takes the stop path.
            if (state.isEnabled() && this.syncEnabled) {
                SyncOperations.startSync(this.syncSource, state, this.scheduler, this.callback, this.errorReporter);
            } else {
                SyncOperations.stopSync(state);
            }
            
            if (event.value()) {
                // A null target skips only the launch, not the start or stop above.
                SyncTarget target = state.getTarget();
                if (target != null) {
                    SyncJob launcher = new SyncJob(this.context, this.scheduler, state, target, this.errorReporter, null, 3);
                    CoroutineLauncher.launch(this.scope, null, null, launcher, 3);
                }
            }
            
            // Only the disable path reaches the listener, and it always passes null.
            if (!event.value()) {
                this.completionListener.onComplete(null);
            }
        }
        return result;
    }
}
