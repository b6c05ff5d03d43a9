/*
 * Runnable that shows the loading overlay kept in arguPrinRefe.loadingOverlay, creating it on the
 * first run so later runs and LoadingFinishTask share one instance.
 */
package zenleVan.audioIter.networkPlacementLevel.scSignStat;

import android.app.Activity;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.gesture.LoadingOverlay;
import zenleVan.signalInitializationFlu.logging.Logger;

class LoadingOverlayStarter implements Runnable {
    final Activity activity;

    LoadingOverlayStarter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        Logger.warn(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}));
        // The overlay is built only once, so a later run with another activity reuses the overlay
        // made for the first activity.
        if (arguPrinRefe.loadingOverlay == null) {
            arguPrinRefe.loadingOverlay = new LoadingOverlay(activity, "", StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}));
        }
        // An overlay that is already active is not shown again; that case is only logged.
        if (arguPrinRefe.loadingOverlay != null && !arguPrinRefe.loadingOverlay.isActive()) {
            Logger.warn(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 116));
            arguPrinRefe.loadingOverlay.show();
        } else {
            Logger.info(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}));
        }
    }


}
