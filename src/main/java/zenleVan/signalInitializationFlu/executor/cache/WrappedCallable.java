/*
 * Forwards call to the delegate, returning its value and passing exceptions through, so callers
 * see only this wrapper's type.
 */
package zenleVan.signalInitializationFlu.executor.cache;

import java.util.concurrent.Callable;

// Hides the type of the wrapped callable
final class WrappedCallable<T> implements Callable<T> {
    private final Callable<T> delegate;

    WrappedCallable(Callable<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T call() throws Exception {
        return delegate.call();
    }
}
