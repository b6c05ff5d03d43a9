/*
 * A Runnable that passes the task's current progress value to a view target through
 * updateOnMainThread when it runs. Both references are fixed at construction.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine;

import zenleVan.audioIter.networkPlacementLevel.library.imaging.view.ViewTargetApi;

/**
 * 将任务的progress值更新到视图上的命令
 *
 */
 class ErrorNotifier implements Runnable {

     final RequestTask task;
     final ViewTargetApi target;

    ErrorNotifier(RequestTask task, ViewTargetApi target) {
        this.task = task;
        this.target = target;
    }

    @Override
    public void run() {
        target.updateOnMainThread(task.progress);
    }
}
