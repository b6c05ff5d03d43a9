/*
 * A thread factory that names each thread with a per-factory prefix plus a running number and
 * gives each thread a fixed priority and the creating thread's group. The prefix takes its pool
 * number from a counter shared by all instances, so each new factory gets the next number.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带名称的线程工厂类
 *
 */
 class NamedThreadFactory implements ThreadFactory {

     private final static AtomicInteger poolNumber = new AtomicInteger(1);

     private final AtomicInteger threadNumber = new AtomicInteger(1);

     private final ThreadGroup group;

     private final String namePrefix;

     private int priority;

     public NamedThreadFactory(int priority) {
        this.priority = priority;
        group = Thread.currentThread().getThreadGroup();
        namePrefix = app.codec.StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 107) + poolNumber.getAndIncrement() +
                app.codec.StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 107, new byte[]{});
    }

    @Override
    public Thread newThread(Runnable r) {
        // Thread numbers within one factory start at 1 and rise by one per thread.
        Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement());
        t.setPriority(priority);

        // New threads are always non-daemon, even when the creating thread is a daemon.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        return t;
    }
}
