// Stand-in for a Task continuation (R8-merged, the int picks the case); only the constructor ConfigHolder calls.
package unnamed;

import java.util.concurrent.Executor;

public class ContinuationStep {
    public final Executor executor;
    public final ResultMapper mapper;
    public final PendingTask next;
    public final int kind;

    public ContinuationStep(Executor executor, ResultMapper mapper, PendingTask next, int kind) {
        this.executor = executor;
        this.mapper = mapper;
        this.next = next;
        this.kind = kind;
    }
}
