/*
 * Runnable that goes through every registered controller. Each one that has granted a reward and
 * is not visible gets enabled and scheduled after startTime. Each other controller has its
 * placement key and flags logged. The first of these also makes the manager schedule a show over
 * the window from startTime to endTime.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ShowDelayTask implements Runnable {
    final long endTime;
    final SplashAdManager manager;
    final long startTime;

    ShowDelayTask(SplashAdManager manager, long startTime, long endTime) {
        this.manager = manager;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        Logger.warn(SplashAdManager.LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -39, new byte[]{}));
        // Acts as a flag, so scheduleShowAd runs at most once per run. For example, three failing
        // controllers give three log lines and one call.
        int fallbackScheduled = 0;
        for (PopupAdController ad : AdNetworkRegistry.moduleMap.values()) {
            boolean eligible;
            if (ad.isRewardGranted() && !ad.isVisible()) {
                eligible = true;
            } else {
                eligible = false;
            }
            if (eligible) {
                ad.setEnabled2(true);
                // Only startTime is passed here; endTime is used only by the fallback schedule.
                ad.scheduleAfter(this.startTime);
            } else {
                Logger.warn(SplashAdManager.LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -39, new byte[]{}) + ad.getPlacementKey() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -39, new byte[]{}) + ad.isRewardGranted() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -39, new byte[]{}) + ad.isEnabled3() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -39, new byte[]{}));
                if (fallbackScheduled == 0) {
                    this.manager.scheduleShowAd(this.startTime, this.endTime);
                    fallbackScheduled = 1;
                }
            }
        }
    }
}
