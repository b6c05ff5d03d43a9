/*
 * Static factory in the style of java.util.concurrent.Executors. It builds ThreadPoolExecutor and
 * ScheduledThreadPoolExecutor instances with fixed, cached or single-thread sizing, optionally
 * wraps executors, and adapts Runnables and privileged actions to Callables. Every wrap, callable
 * and privilegedCallable method throws NullPointerException on a null argument before constructing
 * anything. Overloads taking a ThreadFactory pass it straight to the pool constructor.
 */
package zenleVan.signalInitializationFlu.executor.cache;

import java.security.PrivilegedAction;
import java.security.PrivilegedExceptionAction;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static <T> Callable<T> wrapCallable(Callable<T> callable) {
        if (callable != null) {
            return new WrappedCallable(callable);
        }
        throw new NullPointerException();
    }

    public static ExecutorService newSingleThreadExecutor() {
        // One core and one maximum thread with an unbounded LinkedBlockingQueue, so tasks run one
        // at a time in submission order. The pool is returned only through
        // SingleThreadExecutorWrapper.
        return new SingleThreadExecutorWrapper(new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()));
    }

    public static <T> Callable<T> callable(Runnable task, T result) {
        if (task != null) {
            return new RunnableCallable(task, result);
        }
        throw new NullPointerException();
    }

    public static ExecutorService newFixedThreadPool(int maxNumberOfThreads) {
        // Core size equals maximum size and the queue is unbounded, so the pool never grows beyond
        // maxNumberOfThreads and extra tasks wait. A value of zero or less makes
        // ThreadPoolExecutor throw IllegalArgumentException.
        return new ThreadPoolExecutor(maxNumberOfThreads, maxNumberOfThreads, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
    }

    public static ScheduledExecutorService newScheduledThreadPool(int numThreads) {
        return new ScheduledThreadPoolExecutor(numThreads);
    }

    /**
     * PrivilegedCallable captures the access-control context of the thread calling this method,
     * not of the thread that later runs it.
     */
    public static <T> Callable<T> privilegedCallable(Callable<T> callable) {
        if (callable != null) {
            return new PrivilegedCallable(callable);
        }
        throw new NullPointerException();
    }

    public static ThreadFactory newThreadFactory() {
        // Each call takes the next shared pool number, so every factory gets a distinct name
        // prefix.
        return new NamedThreadFactory();
    }

    public static ThreadFactory newContextThreadFactory() {
        // The context and class loader are captured here, on the calling thread.
        return new ContextThreadFactory();
    }

    public static ScheduledExecutorService newSingleThreadScheduledExecutor() {
        return new WrappedScheduledExecutorService(new ScheduledThreadPoolExecutor(1));
    }

    public static ExecutorService wrapExecutorService(ExecutorService executor) {
        if (executor != null) {
            return new WrappedExecutorService(executor);
        }
        throw new NullPointerException();
    }

    public static ExecutorService newCachedThreadPool() {
        // No core threads and a SynchronousQueue: each task is handed to an idle thread or starts
        // a new one, up to Integer.MAX_VALUE. Idle threads exit after 60 seconds.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue());
    }

    public static ScheduledExecutorService wrapScheduledExecutorService(ScheduledExecutorService executor) {
        if (executor != null) {
            return new WrappedScheduledExecutorService(executor);
        }
        throw new NullPointerException();
    }

    public static ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory) {
        return new SingleThreadExecutorWrapper(new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory));
    }

    public static ExecutorService newFixedThreadPool(int maxNumberOfThreads, ThreadFactory threadFactory) {
        return new ThreadPoolExecutor(maxNumberOfThreads, maxNumberOfThreads, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory);
    }

    public static ScheduledExecutorService newScheduledThreadPool(int numThreads, ThreadFactory threadFactory) {
        return new ScheduledThreadPoolExecutor(numThreads, threadFactory);
    }

    public static ScheduledExecutorService newSingleThreadScheduledExecutor(ThreadFactory threadFactory) {
        return new WrappedScheduledExecutorService(new ScheduledThreadPoolExecutor(1, threadFactory));
    }

    public static ExecutorService newCachedThreadPool(ThreadFactory threadFactory) {
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public static Callable<Object> callable(Runnable task) {
        if (task != null) {
            // The resulting Callable returns null.
            return new RunnableCallable(task, null);
        }
        throw new NullPointerException();
    }

    public static Callable<Object> callable(PrivilegedAction<?> action) {
        if (action != null) {
            return new PrivilegedActionCallable(action);
        }
        throw new NullPointerException();
    }

    public static Callable<Object> callable(PrivilegedExceptionAction<?> action) {
        if (action != null) {
            return new PrivilegedExceptionActionCallable(action);
        }
        throw new NullPointerException();
    }
}
