/*
 * Runnable that goes once through every popup ad controller in ControllerRegistry.moduleMap. A
 * controller that is enabled but not ready is switched on and given showDelayed with the stored
 * start value. Any other controller is logged, and it triggers the splash manager's
 * scheduleFallbackAd with the stored start and end values.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class DelayedShowTask implements Runnable {
    final SplashAdManager store;
    final long start;
    final long end;

    DelayedShowTask(SplashAdManager splashAdManager, long start, long end) {
        this.store = splashAdManager;
        this.start = start;
        this.end = end;
    }

    @Override
    public void run() {
        Logger.warn(SplashAdManager.LOG_TAG, StringDecryptor.decode((byte) -39, new byte[0], new byte[0]));
        // The flag is local to run(), so a later run of the same task can schedule the fallback
        // again.
        boolean fallbackScheduled = false;

        for (PopupAdController popupAdController : ControllerRegistry.moduleMap.values()) {
             // Both conditions must hold, so an enabled controller that is already ready takes the
             // else branch and counts toward the fallback.
             if(popupAdController.isEnabled() && !popupAdController.isReady()) {
                 popupAdController.setAdEnabled(true);
                 popupAdController.showDelayed(this.start);
             } else {

                 Logger.warn(SplashAdManager.LOG_TAG, StringDecryptor.unmask(new byte[0], (byte) -39, new byte[0]) + popupAdController.getPlacementKey() + StringDecryptor.unmask(new byte[0], (byte) -39, new byte[0]) + popupAdController.isRewardGranted() + StringDecryptor.unmask(new byte[0], (byte) -39, new byte[0]) + popupAdController.isEnabled() + StringDecryptor.unmask(new byte[0], (byte) -39, new byte[0]));

                 // The fallback is scheduled at most once per run
                 if (!fallbackScheduled) {
                     this.store.scheduleFallbackAd(this.start, this.end);
                     fallbackScheduled = true;
                 }
             }
        }
    }
}
