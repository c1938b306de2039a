/*
 * Runs one media update as a coroutine whose outcome reaches onDone, either as Unit or wrapped in
 * Failure. create copies the fields into a fresh instance for each launch, and invoke starts that
 * instance.
 */
package unnamed;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** applyMediaChange's coroutine (case 1): stores the changed media asset, then tells onDone. */
public final class MediaActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onDone;
    public final AppViewModel viewModel;
    public final MediaAssetEntity media;
    public final int caseIndex;
    public int label;

    public MediaActionCoroutine(Function1 onDone, AppViewModel viewModel, MediaAssetEntity media, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.onDone = onDone;
        this.viewModel = viewModel;
        this.media = media;
        this.caseIndex = caseIndex;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new MediaActionCoroutine(onDone, viewModel, media, completion, caseIndex);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((MediaActionCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        try {
            // On resumption a failed update arrives here as the result and is rethrown, so it
            // lands in the catch below.
            ResultKt.throwOnFailure(result);
            if (label == 0) {
                // The label moves to 1 before the call, so when the coroutine resumes after
                // suspending it skips the update and goes straight to reporting success.
                label = 1;
                if (viewModel.prefs.updateMediaAsset(media, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
            }
        } catch (Throwable error) {
            // Any error, from the update or from a resumed failure, is reported to onDone instead
            // of being thrown.
            onDone.invoke(new Outcome(new Failure(error)));
            return Unit.INSTANCE;
        }
        onDone.invoke(new Outcome(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
