/*
 * Prepares every registered network for the splash ad, then has the splash manager start its own
 * flow. For each controller it calls attach2 when isRewardGranted is false and showAd when
 * isEnabled3 is false, and it logs each step. An exception ends the loop, skips initAndSchedule
 * and is logged instead.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class SplashAttachTask implements Runnable {
    final SplashAdManager splashAdManager;

    SplashAttachTask(SplashAdManager manager) {
        splashAdManager = manager;
    }

    @Override
    public void run() {
        try {
            // Logs how many network controllers are registered before the loop starts.
            Logger.warn(SplashAdManager.LOG_TAG,
                    StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{},
                    (byte) -39) + OverlayHost.moduleMap.values().size());
            for (PopupAdController controller : OverlayHost.moduleMap.values()) {
                if (!controller.isRewardGranted()) {
                    Logger.debug(SplashAdManager.LOG_TAG,
                            StringDecryptor.decodeKeyFirst((byte) -39,
                            new byte[]{},
                            new byte[]{}) + controller.getPlacementKey()
                            + StringDecryptor.decodeKeyFirst((byte) -39,
                            new byte[]{},
                            new byte[]{}));
                    // Uses the registry's current activity rather than one passed in, so that
                    // activity has to be set before this task runs.
                    controller.attach2(OverlayHost.currentActivity);
                }
                if (!controller.isEnabled3()) {
                    Logger.debug(SplashAdManager.LOG_TAG,
                            StringDecryptor.decodeKeyLast(new byte[]{},
                            new byte[]{}, (byte) -39) + controller.getPlacementKey()
                            + StringDecryptor.decodeKeyFirst((byte) -39,
                            new byte[]{},
                            new byte[]{}));
                    controller.showAd(OverlayHost.currentActivity);
                }
            }
            // Reached only when every controller was handled without an exception.
            splashAdManager.initAndSchedule();
        } catch (Exception e) {
            Logger.info(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{},
                    (byte) -39), e.getMessage());
        }
    }
}
