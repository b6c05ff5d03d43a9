/*
 * Receives completion and failure reports from download requests for CacheManager and forwards
 * them to the caller's callback. Both paths first unregister the task's listeners and drop it from
 * the task list, so the same url and name can be queued again. Synchronous tasks are notified on
 * the current thread, others through the main-thread handler.
 */
package zenleVan.audioIter.networkPlacementLevel.download;

import java.io.File;

import zenleVan.audioIter.networkPlacementLevel.download.core.callback.DownloadCallback;

class DownloadDispatcher implements DownloadCallback {

	final CacheManager manager;

	DownloadDispatcher(CacheManager manager) {
		this.manager = manager;
	}

	@Override
	public void onSuccess(DownloadTask task, File file) {
		// Removing returns the callback and unregisters it at once, so a repeated report finds
		// null and notifies nothing.
		DownloadCallback callback =
				manager.downloadListeners.remove(task);
		manager.progressListeners.remove(task);
		// Locks the list's own monitor, the same one CacheManager holds while adding tasks.
		synchronized (manager.tasks) {
			manager.tasks.remove(task);
		}
		if (callback != null) {
			if (task.isSynchronous()) {
				callback.onSuccess(task, file);
			} else {
				manager.mainHandler.post(new SuccessNotifyRunnable(
						this, callback, task, file));
			}
		}
	}

	@Override
	public void onError(DownloadTask task, int code, String message) {
		DownloadCallback callback =
				manager.downloadListeners.remove(task);
		manager.progressListeners.remove(task);
		synchronized (manager.tasks) {
			manager.tasks.remove(task);
		}
		if (callback != null) {
			if (task.isSynchronous()) {
				callback.onError(task, code, message);
			} else {
				manager.mainHandler.post(new FailureNotifyRunnable(
						this, callback, task, code, message));
			}
		}
	}
}
