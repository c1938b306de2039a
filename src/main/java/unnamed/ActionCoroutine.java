package unnamed;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * updateMedia's coroutine (case 6). The evidence-notes edit belongs to the media screens, which
 * are not in the build yet: until then it reports a failure to the callback and changes nothing.
 */
public final class ActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultCallback callback;
    public final AppViewModel viewModel;
    public final MediaAssetEntity media;
    public final String firstText;
    public final String secondText;
    public final int caseIndex;

    public ActionCoroutine(ResultCallback callback, AppViewModel viewModel, MediaAssetEntity media, String firstText, String secondText,
                           Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.callback = callback;
        this.viewModel = viewModel;
        this.media = media;
        this.firstText = firstText;
        this.secondText = secondText;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        callback.onResult(new Outcome(new Failure(new UnsupportedOperationException("Editing evidence is not available yet."))));
        return Unit.INSTANCE;
    }
}
