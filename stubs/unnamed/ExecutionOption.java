// Stand-in for the option EvidenceActionCoroutine case 0 passes to BlockExecutor.
package unnamed;

public class ExecutionOption {
}
