/*
 * Holds a placement, progress flag, ad unit id and activity so that a popup ad controller supplied
 * later can be shown through AdDisplayManager.showOverlay. It has the same shape as
 * AdPreloadConsumer but passes 2 instead of 7 as the sixth argument.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation.adcontrol;

import android.app.Activity;

import ads.popup.PopupAdController;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.NoOpAdConsumer;

class AdDisplayConsumer extends NoOpAdConsumer {
    final int placement;
    final boolean showProgress;
    final String adUnitId;
    final Activity activity;

    AdDisplayConsumer(int placement, boolean showProgress, String adUnitId, Activity activity) {
        this.placement = placement;
        this.showProgress = showProgress;
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    @Override
    public void accept(PopupAdController adapter) {
        // The last argument is read from remote config when accept runs, not at construction, so a
        // config change made between creating and running this consumer is picked up.
        AdDisplayManager.showOverlay(adapter, this.placement, this.showProgress, this.adUnitId, this.activity, 2, RemoteConfig.readFlagOff19());
    }
}
