/*
 * Phantom reference that pairs a set of references and a cleanup action with an owner, and is
 * enqueued on the given queue once that owner becomes phantom reachable.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference {
    public final Set references;
    public final CleanupAction state;

    public CleanupReference(CleanableOwner cleanableOwner, ReferenceQueue referenceQueue, Set set, CleanupAction cleanupAction) {
        super(cleanableOwner, referenceQueue);
        this.references = set;
        this.state = cleanupAction;
    }
}
