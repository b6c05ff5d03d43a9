package zenleVan.signalInitializationFlu.executor.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorFactoryTest {

    @Test
    public void singleThreadExecutorRunsTasksInOrderAndCannotBeReconfigured() throws Exception {
        ExecutorService executor = ExecutorFactory.newSingleThreadExecutor(ExecutorFactory.newThreadFactory());
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        for (int i = 0; i < 5; i++) {
            final int n = i;
            executor.execute(() -> order.add(n));
        }
        assertEquals("done", executor.submit(ExecutorFactory.callable(() -> order.add(5), "done")).get());
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(List.of(0, 1, 2, 3, 4, 5), order);
        assertFalse(executor instanceof ThreadPoolExecutor);
    }

    @Test
    public void contextThreadsUseTheClassLoaderOfTheThreadThatMadeTheFactory() throws Exception {
        ClassLoader own = new URLClassLoader(new URL[0]);
        ClassLoader before = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(own);
        ScheduledExecutorService executor;
        try {
            executor = ExecutorFactory.newSingleThreadScheduledExecutor(ExecutorFactory.newContextThreadFactory());
        } finally {
            Thread.currentThread().setContextClassLoader(before);
        }
        ClassLoader seen = executor.schedule(() -> Thread.currentThread().getContextClassLoader(), 10, TimeUnit.MILLISECONDS).get();
        executor.shutdown();
        assertSame(own, seen);
    }
}
