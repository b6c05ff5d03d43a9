/*
 * Holds the outcome of one download as a single file reference that the caller reads back after
 * the task has reported; a later onError replaces an earlier success with null.
 */
package zenleVan.audioIter.networkPlacementLevel.download;

import java.io.File;

import zenleVan.audioIter.networkPlacementLevel.download.core.callback.DownloadCallback;

/**
 * 同步下载的完成监听: 记下下载完成的文件, 失败时为null
 */
class FileCompletionListener implements DownloadCallback {
	final CacheManager manager;
	private File downloadedFile;

	FileCompletionListener(CacheManager manager) {
		this.manager = manager;
	}

	@Override
	public void onSuccess(DownloadTask task, File file) {
		downloadedFile = file;
	}

	@Override
	public void onError(DownloadTask task, int code, String message) {
		downloadedFile = null;
	}

	File getDownloadedFile() {
		return downloadedFile;
	}
}
