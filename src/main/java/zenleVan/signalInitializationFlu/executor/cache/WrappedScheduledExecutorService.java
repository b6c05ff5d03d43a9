/*
 * Adds the four scheduling calls to the plain wrapper, and each one goes unchanged to the wrapped
 * scheduled executor, while execute, submit and the lifecycle calls go through the superclass.
 * Each ScheduledFuture returned is the delegate's own object, so cancelling it acts on the
 * delegate's queue.
 */
package zenleVan.signalInitializationFlu.executor.cache;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// Shows only the ScheduledExecutorService methods of the wrapped executor
final class WrappedScheduledExecutorService extends WrappedExecutorService implements ScheduledExecutorService {
    /**
     * This is the same object as the superclass's delegate, kept here under the scheduled type so
     * the schedule calls need no cast.
     */
    private final ScheduledExecutorService delegate;

    WrappedScheduledExecutorService(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return delegate.schedule(command, delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return delegate.schedule(callable, delay, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        return delegate.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return delegate.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }
}
