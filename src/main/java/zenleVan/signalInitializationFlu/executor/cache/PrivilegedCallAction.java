/*
 * Each run reads the delegate field of the owning PrivilegedCallable and calls it, returning its
 * value and letting any exception it throws propagate from run.
 */
package zenleVan.signalInitializationFlu.executor.cache;

import java.security.PrivilegedExceptionAction;

// Calls the privileged callable's task inside doPrivileged
final class PrivilegedCallAction<T> implements PrivilegedExceptionAction<T> {
    private final PrivilegedCallable<T> owner;

    PrivilegedCallAction(PrivilegedCallable<T> owner) {
        this.owner = owner;
    }

    @Override
    public T run() throws Exception {
        return owner.delegate.call();
    }
}
