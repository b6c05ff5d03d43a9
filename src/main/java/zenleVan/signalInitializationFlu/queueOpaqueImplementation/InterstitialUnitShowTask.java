/*
 * Holds an activity, a placement, an ad type and an ad unit id, and hands them to the page
 * controller's placeLabel when run.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

class InterstitialUnitShowTask implements Runnable {
    final Activity activity;
    final int adType;
    final String adUnitId;
    final int placement;

    InterstitialUnitShowTask(Activity activity, int placement, int adType, String adUnitId) {
        this.activity = activity;
        this.placement = placement;
        this.adType = adType;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        // Placement and ad type go in one lower than stored, so 3 becomes 2, and the last flag is
        // always false.
        rawInfr.pageController.placeLabel(this.activity, this.placement - 1, this.adType - 1, this.adUnitId, false);
    }
}
