/*
 * Reloads every network's app-open ad and then shows at most one, unless the cooldown blocks it;
 * the registry's hasFailed flag skips the cooldown check. In the ranked mode it walks the daily
 * pending list in order and shows the first network that is both available and enabled. Otherwise
 * it shows the first available network in map order. Each path records analytics events along the
 * way.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation.adcontrol;

import ads.popup.PopupAdController;
import ads.popup.TaskStats;

import java.util.ArrayList;

import app.codec.StringDecryptor;

import zenleVan.customPr.liteOverheadIteration.AnalyticsClient;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.SessionState;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.AdNetworkRegistry;

class AppOpenShowTask implements Runnable {

    final AdManager manager;

    AppOpenShowTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {

        for (PopupAdController c : AdNetworkRegistry.moduleMap.values()) {
            Logger.info(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -10, new byte[]{}),
                    c.getPlacementKey() + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -10));
            // Every network's sequence goes to 0 and its ad reloads, whether or not the cooldown
            // later lets an ad show.
            c.setSequence(0);
            c.reloadAd(AdNetworkRegistry.currentActivity);

        }

        if (AdNetworkRegistry.hasFailed) {
            Logger.warn(AdManager.TAG, StringDecryptor.decryptSeededFirst((byte) -10, new byte[]{}, new byte[]{}));
        } else {
            // A false cooldown check ends the run here, after the reloads but before any analytics
            // event.
            if (!AdManager.checkCooldown()) {
                return;
            }
        }

        AnalyticsClient.trackEvent(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -10), null);
        // getState returns IDLE only while the engine's ranking is in use and never returns
        // LOADING, so this branch means initialized is true.
        if (AdNetworkRegistry.getState() == SessionState.STATE_IDLE || AdNetworkRegistry.getState() == SessionState.STATE_LOADING) {

            // Idle or loading: try the pending items in order
            Logger.warn(AdManager.TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -10));
            // A null store gives an empty list, which ends the run at the size check below without
            // the failure events.
            ArrayList<TaskStats> pendings = AdNetworkRegistry.getPendingItems();
            for (int i = 0; i < pendings.size(); i++) {
                TaskStats stats = pendings.get(i);
                Logger.warn(AdManager.TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -10, new byte[]{}) + stats.getName());
                try {
                    // Names with no registered controller are skipped, and a controller that
                    // throws is logged before the next one is tried.
                    PopupAdController controller = AdNetworkRegistry.moduleMap.get(stats.getName());
                    if (controller != null && controller.isAvailable2(AdNetworkRegistry.currentActivity) && controller.isEnabled()) {
                        AnalyticsClient.trackEvent(StringDecryptor.decryptSeededFirst((byte) -10, new byte[]{}, new byte[]{}), controller.getPlacementKey());
                        controller.showAd(AdNetworkRegistry.currentActivity);
                        // Only the ranked path raises the stats' total; the map-order path counts
                        // the show only in the registry.
                        stats.incrementTotal();
                        AdNetworkRegistry.incrementCounter();
                        if (!AdManager.isTestMode) {
                            PopupAdController.updateCurrentTime();
                        }
                        return;
                    }
                } catch (Exception e) {
                    Logger.info(AdManager.TAG, e.getMessage());
                }
            }

            // When ranked items exist but none was shown, one event is tracked here and another
            // after the branch.
            if (pendings.size() == 0) {
                return;
            }
            AnalyticsClient.trackEvent(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -10, new byte[]{}), null);
        } else {

            // The first network available on the host activity is shown, without the isEnabled
            // check that the ranked path makes.
            for (PopupAdController c : AdNetworkRegistry.moduleMap.values()) {
                if (c.isAvailable2(AdNetworkRegistry.currentActivity)) {
                    Logger.warn(AdManager.TAG, StringDecryptor.decryptSeededFirst((byte) -10, new byte[]{}, new byte[]{}) + c.getPlacementKey());
                    c.showAd(AdNetworkRegistry.currentActivity);
                    AdNetworkRegistry.incrementCounter();
                    AnalyticsClient.trackEvent(StringDecryptor.decryptSeededFirst((byte) -10, new byte[]{}, new byte[]{}), c.getPlacementKey());
                    if (!AdManager.isTestMode) {
                        PopupAdController.updateCurrentTime();
                    }
                    return;
                }

            }

            AnalyticsClient.trackEvent(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -10, new byte[]{}), null);
        }
        // Reached only when no ad was shown, so each failing path tracks two events, its own and
        // this one.
        AnalyticsClient.trackEvent(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -10, new byte[]{}), null);
    }
}
