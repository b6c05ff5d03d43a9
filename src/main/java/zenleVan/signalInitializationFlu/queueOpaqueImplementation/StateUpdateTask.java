/*
 * Tries to display one banner ad. It first marks every controller destroyed and reschedules those
 * that reached a remotely configured attempt limit. It then passes a chain of gates (rate limiter,
 * session time limit, expiry, the started flag), and each gate logs and returns early when it
 * fails. In the LOADING or IDLE state it walks the loaded items in list order and displays the
 * first controller that is ready and enabled. In any other state it displays the first ready
 * controller in moduleMap.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;
import ads.popup.TaskStats;

import java.util.ArrayList;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.logging.Logger;

class StateUpdateTask implements Runnable {

    /**
     * When true, a display leaves RateLimiter.started false, so later runs are not stopped by the
     * started gate. When false, the request also sets PopupAdController.bannerRequested.
     */
    final boolean force;

    StateUpdateTask(boolean force) {
        this.force = force;
    }

    @Override
    public void run() {
        for (PopupAdController popupAdController : PageSessionManager.moduleMap.values()) {
            popupAdController.markDestroyed();
            // For example, a controller with 3 attempts against a configured limit of 3 is reset
            // to layer 0, made non-dismissable and scheduled to show again.
            if (popupAdController.getAttempts() >= RemoteConfig.readInt17()) {
                popupAdController.setLayer(0);
                popupAdController.setDismissable3(false);
                popupAdController.scheduleShow();
            }
        }
        Logger.warn(BannerState.messageKey, StringDecryptor.decryptSeededFirst((byte) 75, new byte[]{}, new byte[]{}));
        // When the limiter refuses, a delayed retry is scheduled through BannerState, so the
        // request is not simply dropped.
        if (!RateLimiter.canProceed()) {
            BannerState.scheduleDelayed();
            Logger.warn(BannerState.messageKey, StringDecryptor.decryptSeededFirst((byte) 75, new byte[]{}, new byte[]{}));
            return;
        }
        // This is set before the later gates, so the throttleDisabled test in the LOADING/IDLE
        // branch sees true unless something in between resets it.
        RateLimiter.throttleDisabled = true;
        if (!PageSessionManager.isWithinTimeLimit()) {
            Logger.warn(BannerState.messageKey, StringDecryptor.decryptSeededFirst((byte) 75, new byte[]{}, new byte[]{}));
            return;
        }
        if (!PageSessionManager.isNotExpired()) {
            Logger.warn(BannerState.messageKey, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 75, new byte[]{}));
            return;
        }
        // An earlier non-forced display sets started, and while it stays true this task shows no
        // further banner.
        if (RateLimiter.started) {
            Logger.warn(BannerState.messageKey, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 75));
            return;
        }
        if (!this.force) {
            PopupAdController.bannerRequested = true;
            Logger.warn(BannerState.messageKey, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 75, new byte[]{}));
        } else {
            Logger.warn(BannerState.messageKey, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 75, new byte[]{}));
        }
        // In LOADING or IDLE, candidates come from getLoadedItems in list order and are looked up
        // by name in moduleMap; other states use moduleMap's own iteration order.
        if (PageSessionManager.getState() == SessionState.LOADING || PageSessionManager.getState() == SessionState.IDLE) {
            Logger.warn(BannerState.messageKey, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 75, new byte[]{}));
            ArrayList<TaskStats> arrayList = PageSessionManager.getLoadedItems();
            if (!RateLimiter.throttleDisabled) {
                Logger.warn(BannerState.messageKey, StringDecryptor.decryptSeededFirst((byte) 75, new byte[]{}, new byte[]{}) + RateLimiter.throttleDisabled);
                return;
            }
            Logger.warn(BannerState.messageKey, StringDecryptor.decryptSeededFirst((byte) 75, new byte[]{}, new byte[]{}) + RateLimiter.throttleDisabled);
            // The first item whose controller exists, is banner-ready and is enabled is displayed
            // and its total is incremented, then the method returns. An exception on one item is
            // logged and the loop goes on to the next.
            for (int i = 0; i < arrayList.size(); i++) {
                TaskStats taskStats = arrayList.get(i);
                Logger.warn(BannerState.messageKey, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 75) + taskStats.getName());
                try {
                    PopupAdController controller = PageSessionManager.moduleMap.get(taskStats.getName());
                    if (controller != null && controller.isBannerReady() && controller.isEnabled()) {
                        Logger.warn(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 75, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 75));
                        controller.markDisplayed();
                        RateLimiter.started = !this.force;
                        taskStats.incrementTotal();
                        exFrac.logMessageWithTag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 75, new byte[]{}), taskStats.getName());
                        return;
                    }
                } catch (Exception e) {
                    Logger.info(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 75), e.getMessage());
                }
            }
            // This is reached when no loaded item qualified: nothing is displayed, and the
            // moduleMap loop below is not tried.
            return;
        }
        // Only the first ready controller is handled; the method returns after it even if
        // markDisplayed threw one of the caught errors.
        for (PopupAdController controller : PageSessionManager.moduleMap.values()) {
            if (controller.isBannerReady()) {
                try {
                    Logger.warn(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 75, new byte[]{}), controller.getPlacementKey() + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 75));
                    controller.markDisplayed();
                    RateLimiter.started = !this.force;
                    exFrac.logMessageWithTag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 75, new byte[]{}), controller.getPlacementKey());
                } catch (NullPointerException e) {
                    Logger.info(BannerState.messageKey, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 75));
                } catch (NoClassDefFoundError e) {
                    Logger.info(BannerState.messageKey, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 75));
                }
                return;
            }
        }
    }
}
