/*
 * Packs WorkManager's cancellation by the unique name "dispatcher-sync" into a Function0, so the
 * cancellation can be handed on as a body and run later against the given WorkManagerImpl.
 */
package unnamed;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The body of a cancel operation; case 0 cancels the unique work "dispatcher-sync".
 */
public final class CancelOperation implements Function0<Unit> {
    public final WorkManagerImpl scheduler;
    public final int caseIndex;

    public CancelOperation(WorkManagerImpl scheduler, int caseIndex) {
        this.scheduler = scheduler;
        this.caseIndex = caseIndex;
    }

    @Override
    public Unit invoke() {
        CancelWorkRunnable.forName("dispatcher-sync", scheduler);
        return Unit.INSTANCE;
    }
}
