package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

class ActivityFinishTask implements Runnable {
    final Activity activity;

    ActivityFinishTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        rawInfr.pageController.startSession(activity);
    }
}
