/*
 * Runnable that lets SplashAdManager end its session with the first controller that fits the
 * orientation rule and passes the manager's isPlacementReady check. With orientation locked, the
 * controller must report ad ready and the session ends with true. Otherwise it must report closed
 * and the session ends with false. Nothing happens when no controller qualifies.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.orientation.patternStr;
import zenleVan.signalInitializationFlu.logging.Logger;

class ShowCheckTask implements Runnable {
    final SplashAdManager manager;

    ShowCheckTask(SplashAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.warn(SplashAdManager.LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -39));
        for (PopupAdController ad : AdNetworkRegistry.moduleMap.values()) {
            if (patternStr.isOrientationLocked()) {
                if (ad != null && ad.isAdReady() && this.manager.isPlacementReady(ad)) {
                    this.manager.finishSession(ad, true);
                    return;
                }
            } else if (ad != null && ad.isClosed() && this.manager.isPlacementReady(ad)) {
                this.manager.finishSession(ad, false);
                return;
            }
        }
    }
}
