/*
 * A Runnable that carries one progress snapshot of a task (bytes done, total bytes and percent).
 * When run, it sends the snapshot to the request's progress listener and then to the task's view
 * target.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine;

import zenleVan.audioIter.networkPlacementLevel.library.imaging.view.ViewTargetApi;

/**
 * 下载进度更新的命令
 *
 */
 class ProgressNotifier implements Runnable {

     final long bytesDone;
     final long bytesTotal;
     final int percent;
     final RequestTask task;

     ProgressNotifier(RequestTask task, long bytesDone, long bytesTotal, int percent) {
        this.task = task;
        this.bytesDone = bytesDone;
        this.bytesTotal = bytesTotal;
        this.percent = percent;
    }

    @Override
    public void run() {

        // The request's progress listener is optional, so a null listener is skipped.
        if (task.request.getProgressListener() != null) {
            task.request.getProgressListener()
                    .reportProgress(bytesDone, bytesTotal, percent);
        }

        ViewTargetApi listener = task.listener;
        // The view gets the percent only when task.isCanceledFor and task.isTargetReused both
        // return false for it.
        if (listener != null && !task.isCanceledFor(listener) && !task.isTargetReused(listener)) {
            listener.updateOnMainThread(percent);
        }
    }
}
