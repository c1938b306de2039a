package unnamed;

/** The default dispatcher, and the sharing policy of the view model's state flows. */
public final class DispatcherProvider {
    public static final DispatcherBase DEFAULT = CoroutineDefaults.dispatcher;
    private static final StartPolicy START_POLICY = new StartPolicy();

    private DispatcherProvider() {
    }

    public static StartPolicy startPolicy() {
        return START_POLICY;
    }
}
