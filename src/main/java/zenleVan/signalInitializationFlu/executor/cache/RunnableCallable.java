/*
 * Adapts a Runnable to Callable<T>: call runs the task, then returns the result fixed at
 * construction, which may be null; if the task throws, no result is returned.
 */
package zenleVan.signalInitializationFlu.executor.cache;

import java.util.concurrent.Callable;

// Runs the task, then returns the given result
final class RunnableCallable<T> implements Callable<T> {
    private final Runnable task;
    private final T result;

    RunnableCallable(Runnable task, T result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public T call() {
        task.run();
        return result;
    }
}
