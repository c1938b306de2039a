// Stand-in for the action EvidenceActionCoroutine case 1 runs under a timeout.
package unnamed;

public class TimedAction {
}
