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
    private final boolean useCache;
    private final AbstractFileUploader cache;
    private final AbstractResultFactory decoder;

    public boolean isUseCache() {
        return useCache;
    }

    public AbstractResultFactory getDecoder() {
        return decoder;
    }


    public AbstractFileUploader getCache() {
        return cache;
    }

    public Context getContext() {
        return context;
    }

    public Executor getExecutor() {
        return executor;
    }

    LoaderConfig(LoaderConfigBuilder builder) {
        this.context = builder.appContext;
        this.executor = builder.executor;
        this.useCache = builder.customExecutor;
        this.cache = builder.loader;
        this.decoder = builder.parser;
    }
}
