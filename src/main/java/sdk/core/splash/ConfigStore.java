package sdk.core.splash;

import android.content.Context;

import zenleVan.audioIter.networkPlacementLevel.atomicGamePar;

/** The loading screen's settings, read from the app's config values. */
public class ConfigStore {

    public static String getValue(String key) {
        return atomicGamePar.defaultInPl(key);
    }

    public static String getValue(String key, Context context) {
        return atomicGamePar.defaultInPl(key, context);
    }
}
