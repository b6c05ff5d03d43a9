/*
 * Reports a finished download: either the saved file or an error code with its message.
 */
package zenleVan.audioIter.networkPlacementLevel.download.core.callback;

import java.io.File;

import zenleVan.audioIter.networkPlacementLevel.download.DownloadTask;

/**
 * 下载完成监听
 */
public interface DownloadCallback {

	void onSuccess(DownloadTask task, File file);

	void onError(DownloadTask task, int code, String message);
}
