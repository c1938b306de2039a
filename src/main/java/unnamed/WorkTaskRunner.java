package unnamed;

/** WorkManager's task executor, as far as the scheduling code uses it: its serial executor. */
public final class WorkTaskRunner {
    public final SerialTaskExecutor serialExecutor;

    public WorkTaskRunner(SerialTaskExecutor serialExecutor) {
        this.serialExecutor = serialExecutor;
    }
}
