/*
 * Runs one coroutine that has the view model's prefs discard a media asset. invoke makes a fresh
 * copy through create and starts it, and invokeSuspend steps through label so that a suspended
 * call is not repeated.
 */
package unnamed;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** deleteMedia's coroutine (case 0): the repository discards the asset and its file. */
public final class RemoveMediaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppViewModel viewModel;
    public final MediaAssetEntity media;
    public final int caseIndex;
    /**
     * 0 before the discard call, 1 after it.
     */
    public int label;

    public RemoveMediaCoroutine(AppViewModel viewModel, MediaAssetEntity media, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.media = media;
        this.caseIndex = caseIndex;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new RemoveMediaCoroutine(viewModel, media, completion, caseIndex);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((RemoveMediaCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure delivered on resume is rethrown here, before the label is checked.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // When discardMediaFile suspends, the marker is passed up and this method runs again
            // later with label 1, which skips straight to Unit.
            if (viewModel.prefs.discardMediaFile(media, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
