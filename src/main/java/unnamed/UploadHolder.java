package unnamed;

/** Evidence upload progress; null while nothing is uploading. */
public final class UploadHolder {
    public final MutableFlowState progress = StateFlows.create(null);
    public final ProgressFlowView progressFlow = new ProgressFlowView(progress);
}
