package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

class ActivityRefreshTask implements Runnable {

    final Activity activity;

    ActivityRefreshTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        rawInfr.pageController.onDestroy(activity);
    }
}
