package zenleVan.signalInitializationFlu.executor.cache;

import java.security.AccessController;
import java.security.PrivilegedAction;

// Runs the task with the access control context and class loader of the thread that made the factory
final class ContextRunnable implements Runnable {
    private final ContextThreadFactory factory;
    private final Runnable task;

    ContextRunnable(ContextThreadFactory factory, Runnable task) {
        this.factory = factory;
        this.task = task;
    }

    @Override
    public void run() {
        AccessController.doPrivileged((PrivilegedAction<Void>) () -> {
            Thread.currentThread().setContextClassLoader(factory.contextClassLoader);
            task.run();
            return null;
        }, factory.accessContext);
    }
}
