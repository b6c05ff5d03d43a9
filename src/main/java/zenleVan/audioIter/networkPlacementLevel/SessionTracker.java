package zenleVan.audioIter.networkPlacementLevel;

import android.content.Context;

/**
 * The splash and session settings: config values come from the app's config store,
 * and the session is active between the host Activity's create and pause hooks.
 */
public class SessionTracker {
    private static boolean sessionActive;

    public static String getConfigValue(String key) {
        return AppParams.getStoredValue(key);
    }

    public static String getConfigValue(String key, Context context) {
        return AppParams.getStoredValue(key, context);
    }

    // The app's own folder name under the storage path
    public static String getPathName() {
        Context context = exFrac.getContext();
        return context == null ? "" : context.getPackageName();
    }

    public static void setSessionActive(boolean active) {
        sessionActive = active;
    }

    // Reports go out only while a session is active
    public static boolean isReportingEnabled() {
        return sessionActive;
    }
}
