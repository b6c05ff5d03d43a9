package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

/** Schedules the app-open ad's preload on the main thread. */
class AppOpenResumeTask implements Runnable {
    final Activity activity;

    AppOpenResumeTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdDisplayDelegate.appOpenAdManager.scheduleResume(activity);
    }
}
