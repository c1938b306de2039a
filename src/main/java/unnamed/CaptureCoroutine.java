/*
 * Runs ScanCaptureTask.captureEvidence as a one-step suspend lambda and turns its outcome into an
 * Outcome for the callback: the stored asset when it succeeds, or a Failure that wraps the
 * exception. label records whether the task has already been started.
 */
package unnamed;

import android.location.Location;

import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * captureEvidence's coroutine: ScanCaptureTask stores the file as a media row of the project, and
 * the callback gets the row, or a Failure with what went wrong.
 */
public final class CaptureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultCallback callback;
    public final ScanCaptureTask task;
    private int label;

    public CaptureCoroutine(ResultCallback callback, AppViewModel viewModel, ProjectEntity project, SiteEntity site, File file, String title,
                            String summary, Location location, String mediaType, String notes, String tags, Continuation continuation) {
        // Packs all capture arguments into one task, so create() can copy the lambda without
        // repeating them.
        this(callback, new ScanCaptureTask(viewModel, project, site, file, title, summary, location, mediaType, notes, tags), continuation);
    }

    private CaptureCoroutine(ResultCallback callback, ScanCaptureTask task, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.task = task;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The copy shares the callback and task, and its label starts again at 0.
        return new CaptureCoroutine(callback, task, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((CaptureCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object asset;
        try {
            // First entry: starts the task. When it suspends, the marker is returned, and the
            // resumed call takes the else branch with the task's result.
            if (label == 0) {
                label = 1;
                asset = task.captureEvidence(this);
                if (asset == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return asset;
                }
            } else {
                // On resume a failed result is rethrown here, so that it reaches the catch below
                // like a direct exception.
                ResultKt.throwOnFailure(result);
                asset = result;
            }
        } catch (Exception e) {
            // The callback gets any exception as a value, and the coroutine itself completes
            // normally.
            callback.onResult(new Outcome(new Failure(e)));
            return Unit.INSTANCE;
        }
        callback.onResult(new Outcome(asset));
        return Unit.INSTANCE;
    }
}
