// Stand-in for a Compose snapshot; the stand-in layer takes none, so nothing reads through one.
package unnamed;

public class StateSnapshot {
    public Deferred readObserver() {
        return null;
    }
}
