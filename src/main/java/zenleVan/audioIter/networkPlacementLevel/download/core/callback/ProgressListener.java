package zenleVan.audioIter.networkPlacementLevel.download.core.callback;

import zenleVan.audioIter.networkPlacementLevel.download.DownloadTask;

/**
 * 下载进度监听
 */
public interface ProgressListener {

	/**
	 * @param offset bytes in the file so far
	 * @param length whole length, or -1 when the server does not tell it
	 */
	void onProgress(DownloadTask task, long offset, long length);
}
