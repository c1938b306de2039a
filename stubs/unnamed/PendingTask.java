// Stand-in for a Play services Task: listeners queued until it completes; only the members ConfigHolder uses.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class PendingTask {
    public final Listeners listeners = new Listeners();
    public boolean complete;

    public void addOnSuccess(Executor executor, FunctionAdapter listener) {
        listeners.enqueue(listener);
        flushIfComplete();
    }

    public void addOnComplete(CloseOnComplete listener) {
        listeners.enqueue(listener);
        flushIfComplete();
    }

    public void flushIfComplete() {
        if (complete) {
            flushListeners();
        }
    }

    /** Hands the queued listeners on once the task is complete; nothing completes one here. */
    public void flushListeners() {
        if (complete) {
            listeners.queue.clear();
        }
    }

    /** The listener queue. */
    public static class Listeners {
        public final ArrayDeque<Object> queue = new ArrayDeque<>();

        public void enqueue(Object listener) {
            queue.add(listener);
        }
    }
}
