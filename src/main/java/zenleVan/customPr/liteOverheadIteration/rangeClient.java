package zenleVan.customPr.liteOverheadIteration;

import android.content.Context;

import zenleVan.audioIter.networkPlacementLevel.analytics.AppEventDispatcher;
import zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener;
import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * Analytics client: hands named events with a detail to the app's event listeners.
 */
public final class rangeClient {
    private static final String TAG = "rangeClient";
    static volatile boolean privacyFlag = false;

    private rangeClient() {
    }

    public static void setPrivacyFlag(Context context, boolean flag) {
        privacyFlag = flag;
    }

    public static void constructFlaGetter(String event, String detail) {
        Logger.info(TAG, event + " " + detail);
        for (AppEventListener listener : AppEventDispatcher.getListeners()) {
            listener.onFileRenamed(event, detail);
        }
    }
}
