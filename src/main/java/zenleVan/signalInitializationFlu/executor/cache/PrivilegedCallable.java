package zenleVan.signalInitializationFlu.executor.cache;

import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.concurrent.Callable;

final class PrivilegedCallable<T> implements Callable<T> {
    final Callable<T> delegate;
    private final AccessControlContext acc;

    PrivilegedCallable(Callable<T> callable) {
        this.delegate = callable;
        this.acc = AccessController.getContext();
    }

    @Override
    public T call() throws Exception {
        try {
            return (T) AccessController.doPrivileged(new PrivilegedCallAction(this), this.acc);
        } catch (PrivilegedActionException e) {
            throw e.getException();
        }
    }
}
