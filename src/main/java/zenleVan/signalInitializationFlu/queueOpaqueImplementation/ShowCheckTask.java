package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.orientation.patternStr;
import zenleVan.signalInitializationFlu.logging.Logger;

class ShowCheckTask implements Runnable {
    final SplashAdManager this$0;

    ShowCheckTask(SplashAdManager this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        Logger.warn(SplashAdManager.LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -39));
        for (PopupAdController ad : AdNetworkRegistry.moduleMap.values()) {
            if (patternStr.isOrientationLocked()) {
                if (ad != null && ad.isAdReady() && this.this$0.isPlacementReady(ad)) {
                    this.this$0.finishSession(ad, true);
                    return;
                }
            } else if (ad != null && ad.isClosed() && this.this$0.isPlacementReady(ad)) {
                this.this$0.finishSession(ad, false);
                return;
            }
        }
    }
}
