package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

/** Schedules the app-open ad's preload on the main thread. */
class ActivityTask implements Runnable {
    final Activity activity;

    ActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdDisplayDelegate.activityHelper.scheduleResume(activity);
    }
}
