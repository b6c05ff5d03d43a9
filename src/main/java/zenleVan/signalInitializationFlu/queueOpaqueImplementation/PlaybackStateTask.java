package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import zenleVan.audioIter.networkPlacementLevel.AppParams;

class PlaybackStateTask implements Runnable {
    final boolean val$active;
    final int val$position;

    PlaybackStateTask(boolean active, int position) {
        this.val$active = active;
        this.val$position = position;
    }

    @Override
    public void run() {
        resLeExpression.initialized = this.val$active;
        compFaCons.stopAllAsync();
        if (this.val$active) {
            compFaCons.applyPriorities(resLeExpression.tagCounts);
            RankingStore rankingStore = resLeExpression.dataHolder;
            if (rankingStore != null) {
                rankingStore.setLimit(this.val$position);
                return;
            }
            return;
        }
        compFaCons.applyPriorities(AppParams.buildCountMap(resLeExpression.currentActivity));
    }
}
