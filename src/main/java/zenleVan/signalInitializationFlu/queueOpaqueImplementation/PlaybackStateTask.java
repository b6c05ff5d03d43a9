package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import zenleVan.audioIter.networkPlacementLevel.atomicGamePar;

class PlaybackStateTask implements Runnable {
    final boolean val$active;
    final int val$position;

    PlaybackStateTask(boolean active, int position) {
        this.val$active = active;
        this.val$position = position;
    }

    @Override
    public void run() {
        AdNetworkRegistry.initialized = this.val$active;
        compFaCons.stopAllAsync();
        if (this.val$active) {
            compFaCons.applyPriorities(AdNetworkRegistry.tagCounts);
            RankingStore rankingStore = AdNetworkRegistry.dataHolder;
            if (rankingStore != null) {
                rankingStore.setLimit(this.val$position);
                return;
            }
            return;
        }
        compFaCons.applyPriorities(atomicGamePar.buildCountMap(AdNetworkRegistry.currentActivity));
    }
}
