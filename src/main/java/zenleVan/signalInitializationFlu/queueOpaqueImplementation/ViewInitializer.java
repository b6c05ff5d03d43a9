/*
 * Consumer that, for each controller passed to accept, logs its placement key and places its view
 * in the shared root layout at full parent size. It then shows the ad on the registry's current
 * activity. When debugLog is true it also reports the placement key through ErrorReporter.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ViewInitializer extends NoOpAdConsumer {
    final boolean debugLog;

    ViewInitializer(boolean debugLog) {
        this.debugLog = debugLog;
    }

    @Override
    public void accept(PopupAdController ad) {
        Logger.warn(compFaCons.getTag(), ad.getPlacementKey() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 86, new byte[]{}));
        // The view is placed before showAd runs, and both calls receive the same pair of values,
        // -10001 and 11.
        ad.placeView(PopupAdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -10001, 11);
        ad.showAd(AdNetworkRegistry.currentActivity, -10001, 11, null);
        if (this.debugLog) {
            ErrorReporter.reportError(ad.getPlacementKey());
        }
    }
}
