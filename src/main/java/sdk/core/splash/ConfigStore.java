package sdk.core.splash;

import android.content.Context;

import zenleVan.audioIter.networkPlacementLevel.SessionTracker;

/** The loading screen's name for the app's one config store, {@link SessionTracker}. */
public class ConfigStore {

    public static String getValue(String key) {
        return SessionTracker.getConfigValue(key);
    }

    public static String getValue(String key, Context context) {
        return SessionTracker.getConfigValue(key, context);
    }
}
