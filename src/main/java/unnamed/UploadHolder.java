package unnamed;

/** Evidence upload progress by media id, as DispatchSyncService publishes it; empty while nothing has uploaded. */
public final class UploadHolder {
    public final ProgressFlowView progressFlow;

    public UploadHolder(DispatchSyncService service) {
        this.progressFlow = new ProgressFlowView(service.getEvidenceProgress());
    }
}
