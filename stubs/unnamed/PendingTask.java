// Stand-in for Google Play services' Task implementation under the name the code uses: called
// members only.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A task: completes once with a result; its listeners run when it has completed. */
public class PendingTask {
    public final List<TaskWrapper> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;

    public synchronized void complete(Object value) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        result = value;
        complete = true;
        flushIfComplete();
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        return result;
    }

    /** Once the task has completed, hands it to each listener added so far, once. */
    public void flushIfComplete() {
        List<TaskWrapper> ready = new ArrayList<>();
        synchronized (this) {
            if (!complete) {
                return;
            }
            ready.addAll(listeners);
            listeners.clear();
        }
        for (TaskWrapper listener : ready) {
            listener.onComplete(this);
        }
    }
}
