/*
 * Delivers one progress update on the thread that runs it. The values are captured at
 * construction, so later progress cannot change what this update reports.
 */
package zenleVan.audioIter.networkPlacementLevel.download;

import zenleVan.audioIter.networkPlacementLevel.download.core.callback.ProgressListener;

class ProgressDispatchRunnable implements Runnable {

    final DownloadTask task;
    final ProgressListener callback;
    final ProgressDispatcher dispatcher;
    final long offset;
    final long length;

    final int percent;

    ProgressDispatchRunnable(ProgressDispatcher dispatcher,
    							 DownloadTask task, int percent, ProgressListener callback, long offset, long length) {
        this.dispatcher = dispatcher;
        this.task = task;
        this.percent = percent;
        this.callback = callback;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public void run() {
        // The holder gets the precomputed percent before the listener gets the raw offset and
        // length.
        this.task.setHolderProgress(this.percent);
        callback.onProgress(this.task, offset, length);
    }
}
