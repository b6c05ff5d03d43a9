package zenleVan.audioIter.networkPlacementLevel.analytics;

import android.app.Activity;

/**
 * Receiver of the app's events; a subclass overrides the ones it reports.
 */
public abstract class AppEventListener {

    public void onError(String event, int value) {
    }

    public void onProgress(String event, long value) {
    }

    public void onFileMoved(String event, String detail) {
    }

    public void onFileSaved(String event, String detail) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onComplete(String event) {
    }

    public void onEvent(String event, String detail) {
    }
}
