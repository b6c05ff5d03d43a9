/*
 * Runnable that picks a controller to end the SessionController's session. When a remote flag is
 * set, the check stops and any slot now showing is reset. Outside the QUEUE and QUEUE_STRICT
 * states, it takes the first controller in the module map that qualifies. In those two states it
 * walks the pending task list in order, applies stricter checks and counts the task it used. With
 * orientation locked, the session ends with true on an open controller; otherwise it ends with
 * false on a clicked one.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;
import ads.popup.TaskStats;

import java.util.ArrayList;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.audioIter.networkPlacementLevel.orientation.patternStr;
import zenleVan.signalInitializationFlu.logging.Logger;

class SessionCheckTask implements Runnable {
    final SessionController owner;

    SessionCheckTask(SessionController owner) {
        this.owner = owner;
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
        // Only the two queue states reach the pending-list scan below; any other state uses the
        // module map alone.
        if (AdNetworkRegistry.getState() != SessionState.QUEUE && AdNetworkRegistry.getState() != SessionState.QUEUE_STRICT) {
            for (PopupAdController ad : AdNetworkRegistry.moduleMap.values()) {
                if (patternStr.isOrientationLocked()) {
                    if (ad != null && ad.isOpen()) {
                        this.owner.finishSession(ad, true);
                        return;
                    }
                } else if (ad != null && ad.isClicked2()) {
                    this.owner.finishSession(ad, false);
                    return;
                }
            }
            // Returns even when no controller matched, so the pending list is never read in these
            // states.
            return;
        }
        Logger.warn(SessionController.logTag, StringDecryptor.decryptSeededFirst((byte) -113, new byte[]{}, new byte[]{}));
        ArrayList<TaskStats> pendingItems = AdNetworkRegistry.getPendingItems();
        // An exception on one item is logged and the loop moves to the next, so a failed lookup
        // does not stop the scan.
        for (int i = 0; i < pendingItems.size(); i++) {
            TaskStats taskStats = pendingItems.get(i);
            try {
                PopupAdController ad = AdNetworkRegistry.moduleMap.get(taskStats.getName());
                if (patternStr.isOrientationLocked()) {
                    if (ad != null && ad.isReady2() && ad.isOpen() && ad.isEnabled()) {
                        this.owner.finishSession(ad, true);
                        // The count rises only after finishSession returns normally; if it throws,
                        // the catch logs the error and the count stays the same.
                        taskStats.incrementTotal();
                        return;
                    }
                } else if (ad != null && ad.isReady8() && ad.isClicked2() && ad.isEnabled()) {
                    this.owner.finishSession(ad, false);
                    taskStats.incrementTotal();
                    return;
                }
            } catch (Exception e) {
                Logger.info(SessionController.logTag, e.getMessage());
            }
        }
        // An empty pending list only logs; no session is finished.
        if (pendingItems.size() == 0) {
            Logger.info(SessionController.logTag, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -113));
        }
    }
}
