/*
 * Carries an activity, a placement and an ad type for a later requestAll call on the page
 * controller; both numbers drop from 1-based to 0-based, so 2 becomes 1.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

class AdRequestTask implements Runnable {

    final Activity activity;
    final int placement;
    final int adType;

    AdRequestTask(Activity activity, int placement, int adType) {
        this.activity = activity;
        this.placement = placement;
        this.adType = adType;
    }

    @Override
    public void run() {
        rawInfr.pageController.requestAll(activity, placement - 1, adType - 1);
    }
}
