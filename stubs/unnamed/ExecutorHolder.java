// Stand-in for Google Play services' task executors under the name the code uses: called members
// only.
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    /** Runs each task at once on the thread that completes the task. */
    public static final Executor DEFAULT_EXECUTOR = Runnable::run;

    /** Runs each task at once on the calling thread. */
    public static final ImmediateExecutor IMMEDIATE = new ImmediateExecutor();

    private ExecutorHolder() {
    }
}
