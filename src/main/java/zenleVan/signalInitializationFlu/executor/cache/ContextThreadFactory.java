/*
 * Thread factory that captures the creating thread's access-control context and context class
 * loader once, at construction. It then passes each task to NamedThreadFactory wrapped in a
 * ContextRunnable that receives this factory.
 */
package zenleVan.signalInitializationFlu.executor.cache;

import java.security.AccessControlContext;
import java.security.AccessController;

class ContextThreadFactory extends NamedThreadFactory {
    final AccessControlContext accessContext = AccessController.getContext();
    final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

    ContextThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable r) {
        return super.newThread(new ContextRunnable(this, r));
    }
}
