/*
 * Adapts a PrivilegedAction to Callable<Object>: call runs the action directly and returns its
 * value, without entering doPrivileged.
 */
package zenleVan.signalInitializationFlu.executor.cache;

import java.security.PrivilegedAction;
import java.util.concurrent.Callable;

final class PrivilegedActionCallable implements Callable<Object> {
    private final PrivilegedAction<?> action;

    PrivilegedActionCallable(PrivilegedAction<?> action) {
        this.action = action;
    }

    @Override
    public Object call() {
        return action.run();
    }
}
