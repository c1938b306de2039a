// Stand-in for Compose UI's view-holder helpers; only the member AndroidViewHolderAction calls.
package unnamed;

public final class ViewHolderSupport {
    /** The snapshot observer of the holder's owner. */
    public static SnapshotOwner j(ViewHolderHost host) {
        return new SnapshotOwner();
    }
}
