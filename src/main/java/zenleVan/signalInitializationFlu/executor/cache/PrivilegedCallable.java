/*
 * Runs the wrapped Callable under the access-control context captured at construction, through a
 * PrivilegedCallAction that is given this object. A checked exception from the action arrives
 * wrapped in PrivilegedActionException and is rethrown unwrapped. Runtime exceptions pass through
 * directly.
 */
package zenleVan.signalInitializationFlu.executor.cache;

import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.concurrent.Callable;

final class PrivilegedCallable<T> implements Callable<T> {
    final Callable<T> delegate;
    private final AccessControlContext accessContext;

    PrivilegedCallable(Callable<T> callable) {
        this.delegate = callable;
        this.accessContext = AccessController.getContext();
    }

    @Override
    public T call() throws Exception {
        try {
            return AccessController.doPrivileged(new PrivilegedCallAction<>(this), this.accessContext);
        } catch (PrivilegedActionException e) {
            throw e.getException();
        }
    }
}
