/*
 * Adapts a PrivilegedExceptionAction to Callable<Object>: call runs the action in the current
 * context and passes any exception through unchanged.
 */
package zenleVan.signalInitializationFlu.executor.cache;

import java.security.PrivilegedExceptionAction;
import java.util.concurrent.Callable;

final class PrivilegedExceptionActionCallable implements Callable<Object> {
    private final PrivilegedExceptionAction<?> action;

    PrivilegedExceptionActionCallable(PrivilegedExceptionAction<?> action) {
        this.action = action;
    }

    @Override
    public Object call() throws Exception {
        return action.run();
    }
}
