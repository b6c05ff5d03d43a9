/*
 * Holds an activity, a placement and an ad type for a later showInterstitial call on the page
 * controller.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

class InterstitialShowTask implements Runnable {
    final Activity activity;
    final int adType;
    final int placement;

    InterstitialShowTask(Activity activity, int placement, int adType) {
        this.activity = activity;
        this.placement = placement;
        this.adType = adType;
    }

    @Override
    public void run() {
        // Both numbers go in one lower than stored, together with an empty label and false.
        rawInfr.pageController.showInterstitial(this.activity, this.placement - 1, this.adType - 1, "", false);
    }
}
