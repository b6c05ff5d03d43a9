/*
 * Creates non-daemon, normal-priority threads in a single thread group. Each thread is named from
 * a prefix fixed at construction plus a per-factory counter that starts at 1. The static
 * poolNumber puts a distinct number in each factory's prefix.
 */
package zenleVan.signalInitializationFlu.executor.cache;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.StringDecryptor;

class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger poolNumber = new AtomicInteger(1);
    private final ThreadGroup group;
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;

    NamedThreadFactory() {
        SecurityManager securityManager = System.getSecurityManager();
        // Uses the security manager's thread group when a security manager is installed; otherwise
        // it uses the constructing thread's group.
        this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        this.namePrefix = StringDecryptor.decryptSeededFirst((byte) -127, new byte[]{}, new byte[]{}) + poolNumber.getAndIncrement() + StringDecryptor.decryptSeededFirst((byte) -127, new byte[]{}, new byte[]{});
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(this.group, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0);
        // A new thread inherits daemon status and priority from the thread creating it, so both
        // are reset here.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
    }
}
