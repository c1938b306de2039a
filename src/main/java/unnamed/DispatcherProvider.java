package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

/** The sharing policy of the view model's state flows. */
public final class DispatcherProvider {
    // Sharing stops five seconds after the last collector leaves.
    private static final SharingStarted START_POLICY = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);

    private DispatcherProvider() {
    }

    public static SharingStarted startPolicy() {
        return START_POLICY;
    }
}
