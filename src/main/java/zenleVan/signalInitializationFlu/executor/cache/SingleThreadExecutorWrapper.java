package zenleVan.signalInitializationFlu.executor.cache;

import java.util.concurrent.ExecutorService;

// A single thread executor whose pool size cannot be changed
final class SingleThreadExecutorWrapper extends WrappedExecutorService {
    SingleThreadExecutorWrapper(ExecutorService delegate) {
        super(delegate);
    }
}
