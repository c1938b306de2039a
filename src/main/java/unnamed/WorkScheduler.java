package unnamed;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

/**
 * WorkManager under the name the application's scheduling code uses: the real WorkManagerImpl,
 * with its configuration's tracer and its task executor's serial executor as fields.
 */
public final class WorkScheduler {
    public final WorkManagerImpl workManager;
    public final Configuration configuration;
    public final Object taskExecutor;

    private WorkScheduler(WorkManagerImpl workManager) {
        this.workManager = workManager;
        this.configuration = new Configuration(new WorkTracer(workManager.getConfiguration().getTracer()));
        WorkManagerTaskExecutor executor = (WorkManagerTaskExecutor) workManager.getWorkTaskExecutor();
        this.taskExecutor = new WorkTaskRunner(new SerialTaskExecutor(executor.getSerialTaskExecutor()));
    }

    public static WorkScheduler getInstance(Context context) {
        return new WorkScheduler(WorkManagerImpl.getInstance(context));
    }

    /** The part of WorkManager's configuration the scheduling code reads. */
    public static final class Configuration {
        public final WorkTracer tracer;

        Configuration(WorkTracer tracer) {
            this.tracer = tracer;
        }
    }
}
