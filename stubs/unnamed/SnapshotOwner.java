// Stand-in for Compose UI's owner snapshot observer; only the members AndroidViewHolderAction uses.
package unnamed;

public class SnapshotOwner {
    /** The observer that runs a block for a scope, recording what it reads. */
    public final Observer a = new Observer();

    public static class Observer {
        /** Runs the block; nothing re-runs it here when what it read changes. */
        public void d(Object scope, Object onChanged, ClickCallback block) {
            block.invoke();
        }
    }
}
