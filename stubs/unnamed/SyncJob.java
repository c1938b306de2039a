// Stand-in for the coroutine SyncToggleHandler launches when sync is switched on; its body is not in this build.
package unnamed;

import kotlin.jvm.functions.Function2;

public class SyncJob implements Function2<Object, Object, Object> {
    public final int kind;

    public SyncJob(CoroutineContextHolder context, Scheduler scheduler, SyncState state, SyncTarget target, ErrorReporter errorReporter, Object continuation, int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("not in this build");
    }
}
