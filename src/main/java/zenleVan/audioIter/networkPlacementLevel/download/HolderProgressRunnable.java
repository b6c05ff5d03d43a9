/*
 * Packs one percentage for a view target into a Runnable that can be posted to a handler; run uses
 * only the target and the percent, not the stored task.
 */
package zenleVan.audioIter.networkPlacementLevel.download;

import zenleVan.audioIter.networkPlacementLevel.library.imaging.view.ViewTargetApi;

class HolderProgressRunnable implements Runnable {

    final ViewTargetApi target;
    final DownloadTask task;
    final int percent;

    HolderProgressRunnable(DownloadTask task, ViewTargetApi target, int percent) {
        this.task = task;
        this.target = target;
        this.percent = percent;
    }

    @Override
    public void run() {
        target.updateOnMainThread(this.percent);
    }
}
