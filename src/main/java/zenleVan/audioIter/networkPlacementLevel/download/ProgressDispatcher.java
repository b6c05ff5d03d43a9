/*
 * Turns byte offsets from a download into a whole percentage and sends it either to the task's own
 * holder or to a listener registered with the manager for that task.
 */
package zenleVan.audioIter.networkPlacementLevel.download;

import zenleVan.audioIter.networkPlacementLevel.download.core.callback.ProgressListener;

/**
 * 进度改变提醒监听的内部实现: 把进度交给任务的进度监听和绑定的视图
 */
class ProgressDispatcher implements ProgressListener {
	final CacheManager manager;

	ProgressDispatcher(CacheManager manager) {
		this.manager = manager;
	}

	@Override
	public void onProgress(DownloadTask task, long offset, long length) {
		// Example: offset 2500 of length 10000 gives 25; an unknown length of -1, or 0, gives 0
		// instead of dividing by zero.
		int percent = length > 0 ? (int) (offset * 100 / length) : 0;
		ProgressListener callback = manager.progressListeners.get(task);
		if (callback == null) {
			task.setHolderProgress(percent);
			return;
		}
		ProgressDispatchRunnable runnable = new ProgressDispatchRunnable(this, task, percent, callback, offset, length);
		if (task.isSynchronous()) {
			runnable.run();
		} else {
			manager.mainHandler.post(runnable);
		}
	}
}
