/*
 * Wraps a ThreadPoolExecutor with one thread per available processor, and runs some tasks inline
 * on the calling thread. A thread that has a Deque installed in inlineTasks runs the tasks passed
 * to execute itself, in order, so a task submitted from inside an inline task runs right after it
 * rather than nested inside it. Every other ExecutorService method delegates straight to the pool,
 * so submit and invoke calls never take the inline path. close shuts down and waits for
 * termination.
 */
package unnamed;

import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SerialExecutorService implements ExecutorService, AutoCloseable {
    public static final ThreadLocal<Deque<Runnable>> inlineTasks = new ThreadLocal<Deque<Runnable>>();
    public final ThreadPoolExecutor executor;

    public SerialExecutorService() {
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows
        // past the processor count. Because core timeout is allowed, idle threads exit after 60
        // seconds.
        executor = new ThreadPoolExecutor(availableProcessors, availableProcessors, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new WorkerThreadFactory(defaultThreadFactory));
        executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void close() {
        if ((Object) this == ForkJoinPool.commonPool()) {
            return;
        }
        if (isTerminated()) {
            return;
        }
        // Waits in one-day slices until the pool terminates. The first interrupt escalates to
        // shutdownNow, later ones are absorbed, and the thread's interrupt status is restored
        // before returning.
        shutdown();
        boolean terminated = false;
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void execute(Runnable runnable) {
        final Deque<Runnable> deque = inlineTasks.get();
        // Size 0 means no inline task is running, so this call drains the deque itself. Size 1
        // means one is running, so the new task waits behind it and the outer loop runs it next.
        if (deque != null && deque.size() <= 1) {
            deque.add(runnable);
            if (deque.size() <= 1) {
                do {
                    // A task that throws still leaves the deque, so later inline calls run.
                    try {
                        runnable.run();
                    } finally {
                        deque.removeFirst();
                    }
                } while ((runnable = deque.peekFirst()) != null);
            }
        } else {
            // Reached when the thread has no inline deque or already holds two entries; the task
            // then runs on the pool, wrapped in a SerialTask.
            executor.execute(new SerialTask(2, runnable));
        }
    }

    @Override
    public List invokeAll(Collection collection) throws InterruptedException {
        return executor.invokeAll(collection);
    }

    @Override
    public Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return executor.invokeAny(collection);
    }

    @Override
    public boolean isShutdown() {
        return executor.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return executor.isTerminated();
    }

    @Override
    public void shutdown() {
        executor.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return executor.shutdownNow();
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        return executor.submit(runnable);
    }

    @Override
    public String toString() {
        return executor.toString();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return executor.awaitTermination(timeout, timeUnit);
    }

    @Override
    public List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return executor.invokeAll(collection, timeout, timeUnit);
    }

    @Override
    public Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return executor.invokeAny(collection, timeout, timeUnit);
    }

    @Override
    public Future submit(Runnable runnable, Object result) {
        return executor.submit(runnable, result);
    }

    @Override
    public Future submit(Callable callable) {
        return executor.submit(callable);
    }
}
