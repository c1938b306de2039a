// Stand-in for the flow SuspendingContinuation saves; no members are called.
package unnamed;

public class SuspendLambda {
}
