// Stand-in for a library's block executor that EvidenceActionCoroutine case 0 hands a block to; nothing constructs that case here.
package unnamed;

public class BlockExecutor {
    /** Runs the suspend block under the option. */
    public Object execute(ExecutionOption option, Object block) {
        throw new UnsupportedOperationException("No block executor in this build");
    }
}
