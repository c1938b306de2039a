// Stand-in for the collector SuspendingContinuation saves; no members are called.
package unnamed;

public class FlowState {
}
