package zenleVan.signalInitializationFlu.core.config;

import android.content.Context;

import zenleVan.signalInitializationFlu.core.storage.KeyValueStore;
import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * Hands out the named key/value stores of the app. Each name is one private preferences file.
 */
public final class ConfigRegistry {
    private static Context appContext;

    private ConfigRegistry() {
    }

    public static void init(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
    }

    // Without a context from init the logger's context is used; null when there is none
    public static KeyValueStore getConfigValues(String name) {
        Context context = appContext != null ? appContext : Logger.getContext();
        if (context == null) {
            return null;
        }
        return new KeyValueStore(context, name);
    }
}
