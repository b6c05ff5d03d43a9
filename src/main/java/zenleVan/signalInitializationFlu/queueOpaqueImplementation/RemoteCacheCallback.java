/*
 * Copies remote config values into the cache of the imported config.RemoteConfig, either one key
 * at a time through onResult or all keys at once through onReady.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import java.util.Iterator;

import org.json.JSONObject;

import zenleVan.audioIter.networkPlacementLevel.ResultCallback;
import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.audioIter.networkPlacementLevel.cursorAssociated.ReadyCallback;

class RemoteCacheCallback implements ResultCallback, ReadyCallback {
    @Override
    public void onResult(String key, String value) {
        RemoteConfig.cacheValue(key, value);
    }

    /** Hands each value of the config received from the engine to the cache. */
    @Override
    public void onReady() {
        // The JSON is read from the cursorAssociated RemoteConfig, a different class from the one
        // that stores the values.
        JSONObject config = zenleVan.audioIter.networkPlacementLevel.cursorAssociated.RemoteConfig.getConfig();
        // A null config means nothing has arrived yet, so nothing is cached.
        if (config == null) {
            return;
        }
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString stores each value in string form, so numbers and nested objects are cached
            // as text.
            onResult(key, config.optString(key));
        }
    }
}
