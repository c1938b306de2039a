// Stand-in for the block EvidenceActionCoroutine case 1 runs under withTimeout; nothing constructs that case here.
package unnamed;

public class TimedBlock {
    public TimedBlock(TimedAction action, Object continuation, int index) {
    }
}
