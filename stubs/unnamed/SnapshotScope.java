// Stand-in for Compose's snapshot entry and exit; the stand-in layer has no snapshots, so there is never a current one.
package unnamed;

public final class SnapshotScope {
    public static StateSnapshot current() {
        return null;
    }

    public static StateSnapshot enterNonObservable(StateSnapshot snapshot) {
        return null;
    }

    public static void restore(StateSnapshot snapshot, StateSnapshot previous, Deferred observer) {
    }
}
