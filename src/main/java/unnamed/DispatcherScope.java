package unnamed;

/** The dispatcher outbox as the screens show it: its entries (ioScope) and a status text (defaultScope). */
public final class DispatcherScope {
    public final MutableFlowState entries = StateFlows.create(SharingPolicy.EMPTY);
    public final MutableFlowState status = StateFlows.create("");
    public final ProgressFlowView ioScope = new ProgressFlowView(entries);
    public final ProgressFlowView defaultScope = new ProgressFlowView(status);
}
