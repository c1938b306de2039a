package unnamed;

/** The photo count the capture screen shows. */
public final class MediaHolder {
    public final MutableFlowState photoCount = StateFlows.create(0);
    public final ProgressFlowView photoCountFlow = new ProgressFlowView(photoCount);
}
