package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;
import ads.popup.TaskStats;

import java.util.ArrayList;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.audioIter.networkPlacementLevel.orientation.patternStr;
import zenleVan.signalInitializationFlu.logging.Logger;

class SessionCheckTask implements Runnable {
    final SessionController this$0;

    SessionCheckTask(SessionController this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        Logger.warn(SessionController.logTag, StringDecryptor.decryptSeededFirst((byte) -113, new byte[]{}, new byte[]{}));
        if (RemoteConfig.readFlagOff3()) {
            Logger.debug(SessionController.logTag, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -113));
            if (PopupAdController.getShowingSlot() != null) {
                PopupAdController.getShowingSlot().reset();
                return;
            }
            return;
        }
        if (AdNetworkRegistry.getState() != SessionState.QUEUE && AdNetworkRegistry.getState() != SessionState.QUEUE_STRICT) {
            for (PopupAdController ad : AdNetworkRegistry.moduleMap.values()) {
                if (patternStr.isOrientationLocked()) {
                    if (ad != null && ad.isOpen()) {
                        this.this$0.finishSession(ad, true);
                        return;
                    }
                } else if (ad != null && ad.isClicked2()) {
                    this.this$0.finishSession(ad, false);
                    return;
                }
            }
            return;
        }
        Logger.warn(SessionController.logTag, StringDecryptor.decryptSeededFirst((byte) -113, new byte[]{}, new byte[]{}));
        ArrayList<TaskStats> pendingItems = AdNetworkRegistry.getPendingItems();
        for (int i = 0; i < pendingItems.size(); i++) {
            TaskStats taskStats = pendingItems.get(i);
            try {
                PopupAdController ad2 = AdNetworkRegistry.moduleMap.get(taskStats.getName());
                if (patternStr.isOrientationLocked()) {
                    if (ad2 != null && ad2.isReady2() && ad2.isOpen() && ad2.isEnabled()) {
                        this.this$0.finishSession(ad2, true);
                        taskStats.incrementTotal();
                        return;
                    }
                } else if (ad2 != null && ad2.isReady8() && ad2.isClicked2() && ad2.isEnabled()) {
                    this.this$0.finishSession(ad2, false);
                    taskStats.incrementTotal();
                    return;
                }
            } catch (Exception e) {
                Logger.info(SessionController.logTag, e.getMessage());
            }
        }
        if (pendingItems.size() == 0) {
            Logger.info(SessionController.logTag, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -113));
        }
    }
}
