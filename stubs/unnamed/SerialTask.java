// Stand-in for the task SerialExecutorService hands its pool (R8-merged, the int picks the case): it runs the runnable.
package unnamed;

public class SerialTask implements Runnable {
    public final int kind;
    public final Runnable runnable;

    public SerialTask(int kind, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
