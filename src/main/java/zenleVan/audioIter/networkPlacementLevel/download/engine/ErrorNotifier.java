package zenleVan.audioIter.networkPlacementLevel.download.engine;

import zenleVan.audioIter.networkPlacementLevel.library.imaging.view.ViewTargetApi;

/**
 * 将任务的progress值更新到视图上的命令
 *
 */
 class ErrorNotifier implements Runnable {

     final RequestTask task;
     final ViewTargetApi callback;

    ErrorNotifier(RequestTask task, ViewTargetApi callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.updateOnMainThread(task.progress);
    }
}
