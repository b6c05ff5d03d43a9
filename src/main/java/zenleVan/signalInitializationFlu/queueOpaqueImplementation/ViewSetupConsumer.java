/*
 * Places an ad's view full-size in the root layout and shows it on the current activity, using the
 * same -1001 and 6 arguments for both calls. When trackEnabled is set, it also passes the ad's
 * placement key to ErrorReporter.reportError.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ViewSetupConsumer extends NoOpAdConsumer {

    final boolean trackEnabled;

    ViewSetupConsumer(boolean trackEnabled) {
        super();
        this.trackEnabled = trackEnabled;
    }

    @Override
    public void accept(PopupAdController ad) {
        Logger.warn(compFaCons.getTag(), ad.getPlacementKey() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 72, new byte[]{}));
        // MATCH_PARENT params make the view fill the root layout, unlike the wrap-content banner
        // params used elsewhere.
        ad.placeView(PopupAdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, 6);
        ad.showAd(PageSessionManager.currentActivity, -1001, 6, null);
        if (this.trackEnabled) {
            ErrorReporter.reportError(ad.getPlacementKey());
        }
    }
}
