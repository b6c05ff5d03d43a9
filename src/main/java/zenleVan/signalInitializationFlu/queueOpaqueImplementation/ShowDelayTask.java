package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ShowDelayTask implements Runnable {
    final long val$endTime;
    final SplashAdManager this$0;
    final long val$startTime;

    ShowDelayTask(SplashAdManager this$0, long j, long j2) {
        this.this$0 = this$0;
        this.val$startTime = j;
        this.val$endTime = j2;
    }

    @Override
    public void run() {
        Logger.warn(SplashAdManager.LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -39, new byte[]{}));
        int b = 0;
        for (PopupAdController ad : AdNetworkRegistry.moduleMap.values()) {
            boolean b2;
            if (ad.isRewardGranted() && !ad.isVisible()) {
                b2 = true;
            } else {
                b2 = false;
            }
            if (b2) {
                ad.setEnabled2(true);
                ad.scheduleAfter(this.val$startTime);
            } else {
                Logger.warn(SplashAdManager.LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -39, new byte[]{}) + ad.getPlacementKey() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -39, new byte[]{}) + ad.isRewardGranted() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -39, new byte[]{}) + ad.isEnabled3() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -39, new byte[]{}));
                if (b == 0) {
                    this.this$0.scheduleShowAd(this.val$startTime, this.val$endTime);
                    b = 1;
                }
            }
        }
    }
}
