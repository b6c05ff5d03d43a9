/*
 * Carries one successful download to the main thread. The dispatcher posts it with the callback,
 * task and downloaded file, and run passes them unchanged to onSuccess.
 */
package zenleVan.audioIter.networkPlacementLevel.download;

import java.io.File;

import zenleVan.audioIter.networkPlacementLevel.download.core.callback.DownloadCallback;

class SuccessNotifyRunnable implements Runnable {
	final DownloadCallback listener;
	final DownloadTask task;
	final File file;
	final DownloadDispatcher owner;

	SuccessNotifyRunnable(DownloadDispatcher downloadDispatcher,
						  DownloadCallback callback, DownloadTask task, File file) {
		this.owner = downloadDispatcher;
		this.listener = callback;
		this.task = task;
		this.file = file;
	}

	@Override
	public void run() {
		listener.onSuccess(task, file);
	}
}
