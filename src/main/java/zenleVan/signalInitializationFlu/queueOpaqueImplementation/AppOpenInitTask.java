/*
 * Holds an activity so that the app-open manager's init runs on it on whichever thread later runs
 * this task.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

class AppOpenInitTask implements Runnable {
    final Activity activity;

    AppOpenInitTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdDisplayDelegate.appOpenAdManager.init(activity);
    }
}
