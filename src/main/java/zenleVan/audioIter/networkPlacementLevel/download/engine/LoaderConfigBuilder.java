/*
 * Collects the application context and pluggable pieces for a loader configuration, which
 * LoaderConfig then reads from this builder's fields.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine;

import android.content.Context;

import java.util.concurrent.Executor;

import zenleVan.audioIter.networkPlacementLevel.download.engine.loader.AbstractFileUploader;
import zenleVan.audioIter.networkPlacementLevel.download.engine.result.AbstractResultFactory;

public class LoaderConfigBuilder {
    public static final int DEFAULT_PRIORITY = Thread.NORM_PRIORITY;
    public static final int DEFAULT_POOL_SIZE = 4;

    Context appContext;
    Executor executor;
    boolean customExecutor;
    AbstractFileUploader loader;
    AbstractResultFactory decoder;

    public LoaderConfigBuilder(Context context) {
        // Keeping the application context rather than the given one stops the configuration from
        // holding on to an activity.
        this.appContext = context.getApplicationContext();
    }

    public LoaderConfig build() {
        // Each build overwrites executor with a new fixed pool of 4 threads at normal priority, so
        // any executor stored in the field beforehand is replaced.
        executor = DownloadFactory.createExecutor(DEFAULT_PRIORITY, DEFAULT_POOL_SIZE);
        return new LoaderConfig(this);
    }
}
