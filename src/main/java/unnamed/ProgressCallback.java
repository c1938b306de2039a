package unnamed;

/**
 * A report run's progress listener, chosen by mode: 0 shows each step as the view model's report
 * status; any other mode (the report card's, 22) lets the steps pass.
 */
public class ProgressCallback implements Function1 {
    public final Object owner;
    public final int mode;

    public ProgressCallback(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public void onProgress(ProgressUpdate update) {
        if (mode == 0) {
            ((AppContextHolder) owner).reportStatus.setValue(update);
        }
    }

    @Override
    public Object invoke(Object value) {
        onProgress((ProgressUpdate) value);
        return kotlin.Unit.INSTANCE;
    }
}
