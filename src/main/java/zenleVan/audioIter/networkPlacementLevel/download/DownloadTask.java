/*
 * Downloads the request's url into its file over HttpURLConnection, resuming from the file's
 * current length. It reports through the request's callback and progress listener on whichever
 * thread runs it. CacheManager supplies the default main handler and the url tag of a view.
 * setHolderProgress uses that tag to post progress to the bound ViewTargetApi only while the view
 * is still tagged with this url.
 */
package zenleVan.audioIter.networkPlacementLevel.download;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import zenleVan.audioIter.networkPlacementLevel.library.imaging.view.ViewTargetApi;

/**
 * 下载任务: 把请求的资源写入请求的文件; 文件中已有的部分不再下载（断点续传）.
 * A synchronous task is one run by the caller itself: its listeners are called on the caller's thread.
 */
public class DownloadTask implements Runnable {
	private static final int BUFFER_SIZE = 8192;
	/**
	 * Applied separately to connecting and to each read, so a slow but steady transfer is not cut
	 * off.
	 */
	private static final int TIMEOUT_MS = 30000;

	private final DownloadRequest request;
	private final CacheManager manager;
	private ViewTargetApi holder;
	private Handler holderHandler;
	/**
	 * Volatile so a flag set on one thread is seen by the thread running the task.
	 */
	private volatile boolean synchronous;

	public DownloadTask(DownloadRequest request, CacheManager manager, ViewTargetApi holder) {
		this.request = request;
		this.manager = manager;
		this.holder = holder;
		this.holderHandler = manager.mainHandler;
	}

	public DownloadRequest getRequest() {
		return request;
	}

	public void bindHolder(ViewTargetApi holder, Handler handler) {
		this.holder = holder;
		this.holderHandler = handler;
	}

	public void setSynchronous(boolean synchronous) {
		this.synchronous = synchronous;
	}

	public boolean isSynchronous() {
		return synchronous;
	}

	/** Shows the progress on the bound view, unless the view now belongs to another url. */
	public void setHolderProgress(int percent) {
		// Read once into a local so that a concurrent bindHolder cannot change the target between
		// the check and the post.
		ViewTargetApi target = holder;
		if (target == null || holderHandler == null) {
			return;
		}
		String tagUrl = manager.getTagUrl(target);
		// A view with no tag has not been claimed by another url, so it still gets the progress.
		if (tagUrl == null || tagUrl.equals(request.getUrl())) {
			holderHandler.post(new HolderProgressRunnable(this, target, percent));
		}
	}

	@Override
	public void run() {
		File file = request.getFile();
		HttpURLConnection connection = null;
		try {
			File parent = file.getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			long offset = file.exists() ? file.length() : 0;
			connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			if (offset > 0) {
				// With 1000 bytes on disk the header is "bytes=1000-".
				connection.setRequestProperty("Range", "bytes=" + offset + "-");
			}
			int code = connection.getResponseCode();
			// A 416 with bytes on disk means the requested start is at or past the end, so the
			// file counts as complete and progress reports offset of offset.
			if (code == 416 && offset > 0) {
				// the file already holds the whole resource
				notifyProgress(offset, offset);
				request.getCallback().onSuccess(this, file);
				return;
			}
			if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
				request.getCallback().onError(this, code, connection.getResponseMessage());
				return;
			}
			// A server that ignores Range answers 200 with the whole body, so the file is
			// rewritten from the start and the offset is reset.
			boolean append = code == HttpURLConnection.HTTP_PARTIAL;
			if (!append) {
				offset = 0;
			}
			long contentLength = connection.getContentLengthLong();
			// With 1000 bytes on disk and a remaining length of 4000, total is 5000; an unknown
			// length makes total -1 for the listener.
			long total = contentLength < 0 ? -1 : offset + contentLength;
			InputStream in = connection.getInputStream();
			FileOutputStream out = new FileOutputStream(file, append);
			try {
				byte[] buffer = new byte[BUFFER_SIZE];
				long done = offset;
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
					done += read;
					notifyProgress(done, total);
				}
			} finally {
				out.close();
				in.close();
			}
			request.getCallback().onSuccess(this, file);
		} catch (IOException e) {
			// Network and file errors, including a malformed url, are reported with code -1.
			request.getCallback().onError(this, -1, e.getMessage());
		} finally {
			if (connection != null) {
				// Runs on every path, including the early returns.
				connection.disconnect();
			}
		}
	}

	private void notifyProgress(long done, long total) {
		if (request.getProgressListener() != null) {
			request.getProgressListener().onProgress(this, done, total);
		}
	}
}
