// Stand-in for the GameAnalytics SDK (not served): keeps the build and keys it is given and writes each design
// event to the log instead of a network; events before initialize are dropped, as the SDK does.
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

public class GameAnalytics {
    private static final String TAG = "GameAnalytics";
    private static String build;
    private static boolean initialized;

    public static void configureBuild(String buildName) {
        build = buildName;
    }

    public static void initialize(Activity activity, String gameKey, String secretKey) {
        initialized = activity != null && gameKey != null && !gameKey.isEmpty() && secretKey != null && !secretKey.isEmpty();
        Log.i(TAG, "initialize build=" + build + " ok=" + initialized);
    }

    public static void addDesignEvent(String eventId) {
        if (initialized) {
            Log.i(TAG, "design: " + eventId);
        }
    }

    public static void addDesignEvent(String eventId, double value) {
        if (initialized) {
            Log.i(TAG, "design: " + eventId + " = " + value);
        }
    }
}
