package zenleVan.audioIter.networkPlacementLevel.analytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the app's event listeners, by name; registering under a name replaces the previous listener.
 */
public final class AppEventDispatcher {
    private static final Map<String, AppEventListener> listeners = new ConcurrentHashMap<>();

    private AppEventDispatcher() {
    }

    public static java.util.Collection<AppEventListener> getListeners() {
        return listeners.values();
    }

    public static void registerListener(String name, AppEventListener listener) {
        if (name != null && listener != null) {
            listeners.put(name, listener);
        }
    }
}
