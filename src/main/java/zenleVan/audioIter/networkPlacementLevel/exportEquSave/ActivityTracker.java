package zenleVan.audioIter.networkPlacementLevel.exportEquSave;

import android.app.Activity;
import android.content.Context;

import zenleVan.audioIter.networkPlacementLevel.analytics.AppEventDispatcher;
import zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener;
import zenleVan.audioIter.networkPlacementLevel.analytics.EventTracker;

/**
 * The app's analytics: starts the event listeners and hands each tracked step (an event with a detail)
 * and each paused Activity on to them.
 */
public class ActivityTracker {
    private static final ActivityTracker instance = new ActivityTracker();

    protected ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    /** Starts the analytics listeners. */
    public void startService(Context context) {
        EventTracker.getInstance();
    }

    public void trackWithContext(Context context, String event, String detail) {
        trackPair(event, detail);
    }

    public void trackPair(String event, String detail) {
        for (AppEventListener listener : AppEventDispatcher.getListeners()) {
            listener.onEvent(event, detail);
        }
    }

    /** A tracked job finished: its listeners log it. */
    public void onComplete() {
        for (AppEventListener listener : AppEventDispatcher.getListeners()) {
            listener.onComplete(null);
        }
    }

    void onActivityPaused(Activity activity) {
        for (AppEventListener listener : AppEventDispatcher.getListeners()) {
            listener.onActivityPaused(activity);
        }
    }
}
