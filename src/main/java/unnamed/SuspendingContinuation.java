/*
 * Holds the state of one call into ContinuationOwner.resume across suspension. When resumed,
 * invokeSuspend stores the incoming result, sets the top bit of label, and calls resume again with
 * this object, so the owner continues from its stored state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendingContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public Flow flow;

    public final ContinuationOwner owner;
    public Object result;

    public int label;

    public SuspendingContinuation(ContinuationOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label while its lower bits keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, this);
    }
}
