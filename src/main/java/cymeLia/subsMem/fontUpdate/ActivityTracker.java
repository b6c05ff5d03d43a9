package cymeLia.subsMem.fontUpdate;

import android.app.Activity;

import zenleVan.audioIter.networkPlacementLevel.exportEquSave.TrackingApplication;

/** The Activity in front, as the app's lifecycle callbacks follow it. */
public class ActivityTracker {

    public static Activity getCurrentActivity() {
        return TrackingApplication.currentActivity;
    }
}
