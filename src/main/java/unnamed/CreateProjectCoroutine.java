/*
 * A suspend lambda that creates a project by invoking a ProjectSiteCreator built from its five
 * captured strings and the view model's prefs. create copies the captured values into a fresh
 * instance for each start, and invoke starts it. invokeSuspend is the state machine: label 0 runs
 * the creator, and a resume after suspension skips past it and finishes with Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * createProject's coroutine: ProjectSiteCreator stores the project and its primary site. The
 * arguments map in order: title is the project name, manager the client, file path the project
 * code, project name the primary site's name and area type its address.
 */
public final class CreateProjectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppViewModel viewModel;
    public final String title;
    public final String managerName;
    public final String filePath;
    public final String projectName;
    public final String areaType;
    /**
     * The state machine's step: 0 before the creator runs and 1 once it has started, so a resume
     * does not start it again.
     */
    public int label;

    public CreateProjectCoroutine(AppViewModel viewModel, String title, String managerName, String filePath, String projectName, String areaType,
                                  Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.title = title;
        this.managerName = managerName;
        this.filePath = filePath;
        this.projectName = projectName;
        this.areaType = areaType;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new CreateProjectCoroutine(viewModel, title, managerName, filePath, projectName, areaType, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Makes a fresh copy bound to the given continuation and runs it from label 0, with Unit
        // as the first result.
        return ((CreateProjectCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // If the creator resumes this coroutine with a failure, it is rethrown here, so the
        // coroutine completes exceptionally.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // The creator's return value is only checked for COROUTINE_SUSPENDED and then
            // discarded. On resume, its value arrives as invokeSuspend's argument, which is only
            // checked for failure.
            Object created = new ProjectSiteCreator(title, managerName, filePath, viewModel.prefs, projectName, areaType, null, null).invoke(this);
            if (created == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return created;
            }
        }
        return Unit.INSTANCE;
    }
}
