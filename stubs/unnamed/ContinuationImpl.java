// Stand-in for Kotlin's ContinuationImpl under the name SuspendingContinuation uses (the real class).
package unnamed;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(ContinuationImpl completion) {
        super(completion);
    }
}
