// Stand-in for starting and stopping sync; the sync loop itself is not in this build.
package unnamed;

public final class SyncOperations {
    public static void startSync(SyncSource source, SyncState state, Scheduler scheduler, SyncCallback callback, ErrorReporter errorReporter) {
        throw new UnsupportedOperationException("not in this build");
    }

    public static void stopSync(SyncState state) {
    }
}
