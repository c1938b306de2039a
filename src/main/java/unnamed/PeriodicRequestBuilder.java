/*
 * Wraps WorkManager's periodic request builder: the constructor creates it and stores its work
 * spec in the inherited workSpec field, and build returns the built request.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;

import java.util.concurrent.TimeUnit;

/** WorkManager's PeriodicWorkRequest.Builder for a worker class, repeating every given number of days. */
public final class PeriodicRequestBuilder extends WorkRequestBuilder {
    private final PeriodicWorkRequest.Builder builder;

    public PeriodicRequestBuilder(Class<? extends ListenableWorker> workerClass, int repeatDays) {
        builder = new PeriodicWorkRequest.Builder(workerClass, repeatDays, TimeUnit.DAYS);
        // This must follow the builder's creation, because the spec comes from the builder.
        workSpec = builder.getWorkSpec$work_runtime_release();
    }

    @Override
    public Object build() {
        return builder.build();
    }
}
