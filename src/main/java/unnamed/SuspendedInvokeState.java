/*
 * Continuation frame for SyncStateMachine.process that keeps the resume result, the label bits and
 * several saved values between suspensions. When resumed, invokeSuspend stores the result, sets
 * the label's high bit and re-enters process, passing this frame as the only non-null argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedInvokeState extends ContinuationImpl {

    public rv1 collector;

    public Object result;

    public int labelBits;

    public Object receiver;

    public Object parameter;

    public Object savedState;

    public Object savedValue1;

    public Object savedValue2;

    public Object savedValue3;

    public Object savedValue4;

    public Object savedValue5;

    public SuspendedInvokeState(Continuation<Object> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks this call as a resumption of the suspended state machine.
        this.labelBits = (this.labelBits | Integer.MIN_VALUE);
        return SyncStateMachine.process(
                null, null, null, null, null, null, null, this);
    }
}
