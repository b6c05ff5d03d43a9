/*
 * Tracks which Activity is in front and passes lifecycle events to the app's services. Creation
 * pushes the Activity onto the shared ActivityStackManager and hands it to the application. Start
 * and pause go to TenjinHelper, and pause also reaches the ActivityTracker listeners. The static
 * TrackingApplication.currentActivity is set on create, start and resume. On destroy it is cleared
 * only if it still points at the destroyed Activity.
 */
package zenleVan.audioIter.networkPlacementLevel.exportEquSave;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import zenleVan.audioIter.networkPlacementLevel.attribution.TenjinHelper;
import zenleVan.signalInitializationFlu.common.ui.ActivityStackManager;

/**
 * Follows the app's Activities: keeps the current one in {@link TrackingApplication#currentActivity},
 * attaches each new one to the app's services and hands the lifecycle on to the trackers.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The application this callback was registered for; onActivityCreated uses it to attach each
     * new Activity.
     */
    final TrackingApplication application;

    public AppLifecycleCallbacks(TrackingApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Set here as well as on start and resume, so the field already holds the Activity while
        // onCreate code runs.
        TrackingApplication.currentActivity = activity;
        ActivityStackManager.getInstance().pushActivity(activity);
        application.attachActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        TrackingApplication.currentActivity = activity;
        TenjinHelper.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        TrackingApplication.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        TenjinHelper.onActivityPaused(activity);
        ActivityTracker.getInstance().onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStackManager.getInstance().removeActivity(activity);
        // Compared by identity so that destroying an older Activity does not clear a newer one
        // that has already started.
        if (TrackingApplication.currentActivity == activity) {
            TrackingApplication.currentActivity = null;
        }
    }
}
