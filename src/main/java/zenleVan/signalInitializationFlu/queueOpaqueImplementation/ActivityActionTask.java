package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

class ActivityActionTask implements Runnable {
    final Activity activity;

    ActivityActionTask(Activity activity1) {
        activity = activity1;
    }

    @Override
    public void run() {
        AdDisplayDelegate.activityHelper.init(activity);
    }
}
