// Stand-in for a Play services Task: listeners queued until it completes; only the members the code
// uses.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class PendingTask {
    public final Listeners listeners = new Listeners();
    public boolean complete;
    public Object result;
    /** The failure the task completed with, or null. */
    public Exception error;
    public boolean canceled;

    /** Completes the task with [value] and hands it to the listeners queued so far. */
    public void complete(Object value) {
        if (!finish(value, null, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Completes the task once with a result, an exception or as cancelled; false when it already was. */
    public boolean finish(Object value, Exception exception, boolean cancel) {
        synchronized (this) {
            if (complete) {
                return false;
            }
            result = value;
            error = exception;
            canceled = cancel;
            complete = true;
        }
        flushListeners();
        return true;
    }

    public void addOnSuccess(Executor executor, FunctionAdapter listener) {
        listeners.enqueue(listener);
        flushIfComplete();
    }

    public PendingTask addOnSuccessListener(Executor executor, SuccessListener listener) {
        listeners.enqueue(new TaskListener(executor, listener));
        flushIfComplete();
        return this;
    }

    public PendingTask addOnFailureListener(Executor executor, FailureListener listener) {
        listeners.enqueue(new TaskListener(executor, listener));
        flushIfComplete();
        return this;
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

    /**
     * Hands each queued listener the task, once, when the task is complete; only a TaskWrapper
     * or a TaskListener does anything with it here.
     */
    public void flushListeners() {
        while (complete) {
            Object listener;
            synchronized (listeners) {
                listener = listeners.queue.poll();
            }
            if (listener == null) {
                return;
            }
            if (listener instanceof TaskWrapper) {
                ((TaskWrapper) listener).onComplete(this);
            } else if (listener instanceof TaskListener) {
                ((TaskListener) listener).onComplete(this);
            }
        }
    }

    /** The listener queue. */
    public static class Listeners {
        public final ArrayDeque<Object> queue = new ArrayDeque<>();

        public void enqueue(Object listener) {
            synchronized (this) {
                queue.add(listener);
            }
        }

        public void add(Object listener) {
            enqueue(listener);
        }
    }
}
