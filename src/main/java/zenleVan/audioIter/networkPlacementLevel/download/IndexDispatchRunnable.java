package zenleVan.audioIter.networkPlacementLevel.download;

import zenleVan.audioIter.networkPlacementLevel.library.imaging.view.ViewTargetApi;

class IndexDispatchRunnable implements Runnable {

    final ViewTargetApi listener;
    final DownloadTask task;
    final int index;

    IndexDispatchRunnable(DownloadTask task, ViewTargetApi listener, int index) {
        this.task = task;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void run() {
        listener.updateOnMainThread(this.index);
    }
}
