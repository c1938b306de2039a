package unnamed;

import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The body of an enqueue operation; case 25 enqueues the daily "field-data-maintenance" request as
 * unique periodic work, updating a request already enqueued under that name.
 */
public final class EnqueueOperation implements Function0<Unit> {
    public final int caseIndex;
    public final WorkManagerImpl scheduler;
    public final PeriodicWorkRequest request;

    public EnqueueOperation(int caseIndex, WorkManagerImpl scheduler, PeriodicWorkRequest request) {
        this.caseIndex = caseIndex;
        this.scheduler = scheduler;
        this.request = request;
    }

    @Override
    public Unit invoke() {
        WorkerUpdater.enqueueUniquelyNamedPeriodic(scheduler, "field-data-maintenance", request);
        return Unit.INSTANCE;
    }
}
