package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import zenleVan.audioIter.networkPlacementLevel.ResultCallback;
import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;

class RemoteCacheCallback implements ResultCallback {
    @Override
    public void onResult(String key, String value) {
        RemoteConfig.cacheValue(key, value);
    }
}
