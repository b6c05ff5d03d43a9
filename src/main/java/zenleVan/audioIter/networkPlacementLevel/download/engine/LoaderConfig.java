/*
 * Holds the settings the download engine runs with: an Android context, an executor with a flag
 * saying whether it was supplied by the caller, a file loader and a result factory. All five
 * values are copied once from a LoaderConfigBuilder in the package-private constructor and exposed
 * unchanged through getters.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine;

import android.content.Context;

import java.util.concurrent.Executor;

import zenleVan.audioIter.networkPlacementLevel.download.engine.loader.AbstractFileUploader;
import zenleVan.audioIter.networkPlacementLevel.download.engine.result.AbstractResultFactory;

/**
 * 载入配置
 * @see LoaderConfigBuilder
 */
public class LoaderConfig {

    private static final String TAG = "";

    static String getTag() {
        return TAG;
    }

    private final Context context;
    private final Executor executor;
    private final boolean customExecutor;
    private final AbstractFileUploader loader;
    private final AbstractResultFactory decoder;

    public boolean isCustomExecutor() {
        return customExecutor;
    }

    public AbstractResultFactory getDecoder() {
        return decoder;
    }


    public AbstractFileUploader getLoader() {
        return loader;
    }

    public Context getContext() {
        return context;
    }

    public Executor getExecutor() {
        return executor;
    }

    /**
     * Only code in this package can call this, so configs come from LoaderConfigBuilder; each
     * field is final and read once from the builder's fields.
     */
    LoaderConfig(LoaderConfigBuilder builder) {
        this.context = builder.appContext;
        this.executor = builder.executor;
        this.customExecutor = builder.customExecutor;
        this.loader = builder.loader;
        this.decoder = builder.decoder;
    }
}
