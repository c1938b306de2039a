// Stand-in for an executor that runs each task at once on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public class ImmediateExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
