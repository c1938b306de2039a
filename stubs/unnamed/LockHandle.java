// Stand-in for Compose's held input lock (EvidenceActionCoroutine case 1); only the member called.
package unnamed;

public class LockHandle {
    /** Lets the held lock go. */
    public void release() {
    }
}
