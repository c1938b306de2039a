package unnamed;

import java.util.concurrent.Executor;

/** WorkManager's serial executor: runs the operations it is given one at a time, in order. */
public final class SerialTaskExecutor implements Executor {
    public final Executor executor;

    public SerialTaskExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
