// WorkManager's wrapWorkSpecIfNeeded (Kotlin-internal, so called from Java) under the name UpdateWorkSpecRunnable uses.
package unnamed;

import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.EnqueueUtilsKt;

import java.util.List;

public final class WorkSpecUpdater {
    public static WorkSpec update(List<? extends Scheduler> schedulers, WorkSpec workSpec) {
        return EnqueueUtilsKt.wrapWorkSpecIfNeeded(schedulers, workSpec);
    }
}
