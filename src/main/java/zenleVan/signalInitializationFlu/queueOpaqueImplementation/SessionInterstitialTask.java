/*
 * Holds an activity and, when run, gets the page controller through its getter and calls init on
 * that activity with false.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

/** Opens the start-of-session interstitial on the main thread. */
class SessionInterstitialTask implements Runnable {
    final ShowOnResumeTask task;
    final Activity activity;

    SessionInterstitialTask(ShowOnResumeTask task, Activity activity) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public void run() {
        rawInfr.getPageController().init(activity, false);
    }
}
