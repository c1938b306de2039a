package unnamed;

import androidx.work.Tracer;

/** WorkManager's tracer, which labels each operation it launches. */
public final class WorkTracer {
    public final Tracer tracer;

    public WorkTracer(Tracer tracer) {
        this.tracer = tracer;
    }
}
