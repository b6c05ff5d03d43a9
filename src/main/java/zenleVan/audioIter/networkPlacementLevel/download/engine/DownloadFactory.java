package zenleVan.audioIter.networkPlacementLevel.download.engine;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class DownloadFactory {

    private DownloadFactory() {
    }

    /** A fixed pool of {@code poolSize} threads running at the given thread priority. */
    public static Executor createExecutor(int priority, int poolSize) {
        return Executors.newFixedThreadPool(poolSize, new NamedThreadFactory(priority));
    }
}
