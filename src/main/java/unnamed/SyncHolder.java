package unnamed;

/**
 * The dispatcher sync's state as the screens show it: a status and the last message, beside the
 * one DispatchSyncService whose runs they describe.
 */
public final class SyncHolder {
    public final DispatchSyncService service;
    public final MutableFlowState status = StateFlows.create("IDLE");
    public final MutableFlowState message = StateFlows.create("");
    public final ProgressFlowView statusFlow = new ProgressFlowView(status);
    public final ProgressFlowView messageFlow = new ProgressFlowView(message);

    public SyncHolder(DispatchSyncService service) {
        this.service = service;
    }
}
