/*
 * Runnable that records whether the registry is initialized and stops all async work. It then
 * applies a priority count map: the registry's tag counts when active, or a map built from the
 * current activity when not.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import zenleVan.audioIter.networkPlacementLevel.AppParams;

class PlaybackStateTask implements Runnable {
    final boolean active;
    final int limit;

    PlaybackStateTask(boolean active, int limit) {
        this.active = active;
        this.limit = limit;
    }

    @Override
    public void run() {
        AdNetworkRegistry.initialized = this.active;
        compFaCons.stopAllAsync();
        if (this.active) {
            compFaCons.applyPriorities(AdNetworkRegistry.tagCounts);
            RankingStore rankingStore = AdNetworkRegistry.dataHolder;
            if (rankingStore != null) {
                // The limit is stored only when active and a ranking store exists; a null store is
                // skipped without error.
                rankingStore.setLimit(this.limit);
                return;
            }
            return;
        }
        compFaCons.applyPriorities(AppParams.buildCountMap(AdNetworkRegistry.currentActivity));
    }
}
