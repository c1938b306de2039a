/*
 * A suspend lambda that calls the prefs' createSite with the project id, name, address and
 * coordinates. It then hands the callback an Outcome of the created value, or an Outcome wrapping
 * a Failure for any throwable. create rebuilds it from the captured values for each start, and
 * invokeSuspend runs a two-step state machine.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * createSite's coroutine: stores the site in the project through the repository, then hands the
 * new site, or the failure, to the callback. Contact and notes have no column and are not kept.
 */
public final class CreateSiteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultCallback callback;
    public final String name;
    public final AppViewModel viewModel;
    public final String projectId;
    public final String address;
    public final String contactName;
    public final String notes;
    public final Double latitude;
    public final Double longitude;
    /**
     * 0 before createSite is called and 1 after it. A resume at label 1 goes straight to reporting
     * the value it was handed.
     */
    public int label;

    public CreateSiteCoroutine(ResultCallback callback, String name, AppViewModel viewModel, String projectId, String address, String contactName,
                               String notes, Double latitude, Double longitude, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.name = name;
        this.viewModel = viewModel;
        this.projectId = projectId;
        this.address = address;
        this.contactName = contactName;
        this.notes = notes;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new CreateSiteCoroutine(callback, name, viewModel, projectId, address, contactName, notes, latitude, longitude, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((CreateSiteCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The try covers both the first pass and the resume. A failure passed in on resume is
        // rethrown by throwOnFailure and caught below, as is anything createSite throws directly.
        try {
            ResultKt.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                result = viewModel.prefs.createSite(projectId, name, address, latitude, longitude, this);
                // Nothing is reported while suspended. The callback runs when the coroutine
                // resumes with createSite's value.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
        } catch (Throwable error) {
            // Every throwable, cancellation included, goes to the callback instead of propagating,
            // so the coroutine itself completes normally.
            callback.onResult(new Outcome(new Failure(error)));
            return Unit.INSTANCE;
        }
        // On the first pass, result is createSite's return value. After a resume, it is the value
        // the continuation was resumed with.
        callback.onResult(new Outcome(result));
        return Unit.INSTANCE;
    }
}
