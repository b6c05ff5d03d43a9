/*
 * Runnable that resets delay and throttle state, then runs pending stages on every registered
 * controller. It clears the delayed task first. It calls RateLimiter.markNow only when throttling
 * was disabled, had started and remote config is not ready. It clears
 * PopupAdController.bannerRequested only when clearFlag is false. It then sets both RateLimiter
 * flags to false before going through the controllers.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.logging.Logger;

class ResetTask implements Runnable {
    final boolean clearFlag;

    ResetTask(boolean clearFlag) {
        this.clearFlag = clearFlag;
    }

    @Override
    public void run() {
        Logger.info(StringDecryptor.decrypt(new byte[0], new byte[0], (byte) 75), StringDecryptor.decode((byte) 75, new byte[0], new byte[0]));
        DelayScheduler.resetDelayedTask();
        // The check has to come before the two flags are cleared below, because it reads them.
        if (RateLimiter.throttleDisabled && RateLimiter.started && !RemoteConfig.isConfigReady()) {
            RateLimiter.markNow();
        }
        if (!this.clearFlag) {
            PopupAdController.bannerRequested = false;
            Logger.warn(DelayScheduler.messageKey, StringDecryptor.decrypt(new byte[0], new byte[0], (byte) 75));
        } else {
            Logger.warn(DelayScheduler.messageKey, StringDecryptor.unmask(new byte[0], (byte) 75, new byte[0]));
        }
        // Both flags are cleared on every run, whatever clearFlag holds.
        RateLimiter.throttleDisabled = false;
        RateLimiter.started = false;
        for (PopupAdController popupAdController : ControllerRegistry.moduleMap.values()) {
            Logger.warn(DelayScheduler.messageKey, StringDecryptor.decrypt(new byte[0], new byte[0], (byte) 75) + popupAdController.getPlacementKey());
            popupAdController.runPendingStages();
        }
    }
}
