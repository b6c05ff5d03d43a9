package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

/** Opens the start-of-session interstitial on the main thread. */
class DialogOpenTask implements Runnable {
    final ShowOnResumeTask task;
    final Activity activity;

    DialogOpenTask(ShowOnResumeTask task, Activity activity) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public void run() {
        rawInfr.getPageController().init(activity, false);
    }
}
