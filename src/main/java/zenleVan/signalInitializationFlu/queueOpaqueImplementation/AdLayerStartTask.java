/*
 * Holds an activity so that the page controller's startSession can be posted and run on it later.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

class AdLayerStartTask implements Runnable {
    final Activity activity;

    AdLayerStartTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        rawInfr.pageController.startSession(activity);
    }
}
