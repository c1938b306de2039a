package unnamed;

import android.location.Location;

import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * captureEvidence's coroutine. Capture belongs to the camera screens (ScanCaptureTask), which are
 * not in the build yet: until then it reports a failure to the callback and stores nothing.
 */
public final class CaptureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultCallback callback;
    public final AppViewModel viewModel;
    public final ProjectEntity project;
    public final SiteEntity site;
    public final File file;

    public CaptureCoroutine(ResultCallback callback, AppViewModel viewModel, ProjectEntity project, SiteEntity site, File file, String title,
                            String summary, Location location, String mediaType, String notes, String tags, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.viewModel = viewModel;
        this.project = project;
        this.site = site;
        this.file = file;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        callback.onResult(new Outcome(new Failure(new UnsupportedOperationException("Capture is not available yet."))));
        return Unit.INSTANCE;
    }
}
