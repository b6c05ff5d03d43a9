/*
 * Immutable description of one download, read by DownloadTask. The progress listener may be null
 * because DownloadTask checks it before each report, while the callback is called without a check.
 */
package zenleVan.audioIter.networkPlacementLevel.download;

import java.io.File;

import zenleVan.audioIter.networkPlacementLevel.download.core.callback.DownloadCallback;
import zenleVan.audioIter.networkPlacementLevel.download.core.callback.ProgressListener;

/**
 * 下载请求: 资源地址、名称、存储文件和监听
 */
public class DownloadRequest {
	private final String url;
	private final String name;
	/**
	 * Destination and resume point: bytes already here make DownloadTask request only the rest.
	 */
	private final File file;
	private final DownloadCallback callback;
	private final ProgressListener progressListener;

	public DownloadRequest(String url, String name, File file, DownloadCallback callback,
						   ProgressListener progressListener) {
		this.url = url;
		this.name = name;
		this.file = file;
		this.callback = callback;
		this.progressListener = progressListener;
	}

	public String getUrl() {
		return url;
	}

	public String getName() {
		return name;
	}

	public File getFile() {
		return file;
	}

	public DownloadCallback getCallback() {
		return callback;
	}

	public ProgressListener getProgressListener() {
		return progressListener;
	}
}
