package zenleVan.customPr.liteOverheadIteration;

import android.content.Context;

import zenleVan.audioIter.networkPlacementLevel.exportEquSave.ActivityTracker;

/**
 * Analytics client: hands named events with a detail to the app's analytics (ActivityTracker).
 */
public final class AnalyticsClient {
    static volatile boolean privacyFlag = false;

    private AnalyticsClient() {
    }

    public static void setPrivacyFlag(Context context, boolean flag) {
        privacyFlag = flag;
    }

    public static void trackEvent(String event, String detail) {
        ActivityTracker.getInstance().trackPair(event, detail);
    }
}
