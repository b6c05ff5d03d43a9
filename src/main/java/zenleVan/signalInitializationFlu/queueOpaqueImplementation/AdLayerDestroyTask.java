/*
 * Holds an activity so that the page controller's onDestroy can be posted and run on it later.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

class AdLayerDestroyTask implements Runnable {

    final Activity activity;

    AdLayerDestroyTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        rawInfr.pageController.onDestroy(activity);
    }
}
