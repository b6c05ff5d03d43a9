/*
 * Carries one failure report to the main thread. The dispatcher posts it with the callback, task,
 * error code and message captured at failure time, and run passes them unchanged to onError.
 */
package zenleVan.audioIter.networkPlacementLevel.download;

import zenleVan.audioIter.networkPlacementLevel.download.core.callback.DownloadCallback;

class FailureNotifyRunnable implements Runnable {
	final DownloadCallback listener;
	final DownloadTask task;
	final int errorCode;
	final String message;
	final DownloadDispatcher owner;

	FailureNotifyRunnable(DownloadDispatcher downloadDispatcher,
						  DownloadCallback callback, DownloadTask task, int code, String msg) {
		this.owner = downloadDispatcher;
		this.listener = callback;
		this.task = task;
		this.errorCode = code;
		this.message = msg;
	}

	@Override
	public void run() {
		listener.onError(task, errorCode, message);
	}
}
