/*
 * Clears the refresh-pending flag, then runs a ViewLayoutUpdater for every registered network
 * controller in map order.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

/** Lays out every network's banner again. */
class RefreshLayoutTask implements Runnable {
    @Override
    public void run() {
        OverlayController.refreshLayoutPending = false;
        for (PopupAdController controller : AdNetworkRegistry.moduleMap.values()) {
            // Each updater runs inline on this thread instead of being posted.
            new ViewLayoutUpdater(controller).run();
        }
    }
}
