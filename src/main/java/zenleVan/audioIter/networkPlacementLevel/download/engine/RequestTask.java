/*
 * run calls load for the bytes, then applies the optional compressor and result factory, and
 * reports through succeed or fail; the finally block always removes the task from its TaskManager.
 * Callbacks go through post, which runs them inline for a synchronous load or without a handler,
 * and otherwise queues them on the handler. The volatile fields are shared with other threads:
 * canceled stops the read loop, and listener may be rebound to another view while the load runs.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import zenleVan.audioIter.networkPlacementLevel.download.engine.listener.ResultCallback;
import zenleVan.audioIter.networkPlacementLevel.download.engine.result.AbstractResultFactory;
import zenleVan.audioIter.networkPlacementLevel.download.engine.result.Result;
import zenleVan.audioIter.networkPlacementLevel.library.imaging.view.ViewTargetApi;

/**
 * One load: the resource goes to {@code savePath/cacheKey} when a save path is given (a partly saved file is
 * continued), else it is read as text. The options may compress a saved image and turn the content into a result.
 */
class RequestTask implements Runnable {
    /**
     * Bytes copied per read, 8 KB.
     */
    private static final int BUFFER_SIZE = 8192;
    /**
     * Used for both the connect timeout and the read timeout, 30 seconds each.
     */
    private static final int TIMEOUT_MS = 30000;

    final TaskManager manager;
    final HttpRequest request;
    final Handler handler;
    /**
     * TaskManager.joinRunningLoad may point this at a new view from another thread while the load
     * is running.
     */
    volatile ViewTargetApi listener;
    /**
     * Checked before each read, so setting it ends the transfer after the current chunk, and load
     * returns what was written so far.
     */
    volatile boolean canceled;
    volatile int progress;
    /**
     * When true, post runs callbacks on the calling thread, so a synchronous caller sees them
     * before run returns.
     */
    private boolean syncMode;

    RequestTask(TaskManager manager, HttpRequest request, ViewTargetApi listener, Handler handler) {
        this.manager = manager;
        this.request = request;
        this.listener = listener;
        this.handler = handler;
    }

    void setSyncMode(boolean syncMode) {
        this.syncMode = syncMode;
    }

    /**
     * A load counts as canceled for a view when the task itself was canceled or the view was
     * cleared.
     */
    boolean isCanceledFor(ViewTargetApi target) {
        return canceled || target.isCleared();
    }

    /**
     * True once TaskManager has recorded a different tag for this view, meaning the view now shows
     * another request.
     */
    boolean isTargetReused(ViewTargetApi target) {
        return manager.isTargetReused(target, request.getTag());
    }

    /**
     * The parameters arrive as total then done, but ProgressNotifier takes done first, so keep
     * that order when changing either side.
     */
    void notifyProgress(long bytesTotal, long bytesDone, int percent) {
        post(new ProgressNotifier(this, bytesDone, bytesTotal, percent));
    }

    @Override
    public void run() {
        try {
            Object value = load();
            RequestOptions options = request.getOptions();
            // Compression applies only when load returned a File, that is, when a save path was
            // given; the compressor's returned path becomes the new File.
            if (value instanceof File && options != null && options.getCompressor() != null) {
                value = new File(options.getCompressor().compress(((File) value).getAbsolutePath()));
            }
            AbstractResultFactory factory = options != null ? options.getResultFactory() : null;
            if (factory != null) {
                // The factory gets the file path for saved content, or the downloaded text for an
                // in-memory load.
                Result<?> result = factory.create(value instanceof File ? ((File) value).getAbsolutePath() : (String) value);
                // A rejected result goes to fail and skips succeed; the finally block still runs.
                if (!result.isSuccess()) {
                    fail(result.getError());
                    return;
                }
                value = result.getValue();
            }
            succeed(value);
        } catch (Exception e) {
            fail(e.getMessage());
        } finally {
            // Done in finally so that countTasks and joinRunningLoad stop seeing the task after
            // success, failure or an exception.
            manager.finish(this);
        }
    }

    private Object load() throws IOException {
        File file = null;
        long offset = 0;
        if (request.getSavePath() != null) {
            File dir = new File(request.getSavePath());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, request.getCacheKey());
            // The length already on disk becomes the resume point: a file of 4096 bytes leads to
            // the request header "bytes=4096-".
            offset = file.exists() ? file.length() : 0;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getResolvedUrl()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            // A 416 reply to a range request is treated as the file already being complete, and
            // the existing file is returned without reading a body.
            if (code == 416 && offset > 0) {
                return file;
            }
            // Any other status besides 200 and 206 fails the load, for example with the message
            // "404 Not Found".
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException(code + " " + connection.getResponseMessage());
            }
            // Appending happens only when the server honoured the range with 206; a 200 reply
            // restarts from byte 0, and opening the stream without append truncates the file.
            boolean append = file != null && code == HttpURLConnection.HTTP_PARTIAL;
            long done = append ? offset : 0;
            long length = connection.getContentLengthLong();
            // Example: resuming at 4096 with a 206 reply and Content-Length 6000 gives a total of
            // 10096; an unknown length keeps total at -1, and no progress is reported.
            long total = length < 0 ? -1 : done + length;
            ProgressUpdater updater = new ProgressUpdater(this);
            // With no save path, the bytes collect in memory and are returned as text.
            OutputStream out = file != null ? new FileOutputStream(file, append) : new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            try {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while (!canceled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        updater.onBytesTransferred(done, total);
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
            return file != null ? file : out.toString();
        } finally {
            // Runs on every path, including the early return on 416.
            connection.disconnect();
        }
    }

    /**
     * The ResultCallback is looked up when the runnable runs, not when it is posted; without one,
     * the value is dropped.
     */
    private void succeed(final Object value) {
        post(new Runnable() {
            @Override
            public void run() {
                ResultCallback callback = request.getListener();
                if (callback != null) {
                    callback.onSuccess(value);
                }
            }
        });
    }

    private void fail(final String error) {
        post(new Runnable() {
            @Override
            public void run() {
                ResultCallback callback = request.getListener();
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
        // The volatile field is copied once so that the checks and the notifier refer to the same
        // view even if another thread rebinds it.
        ViewTargetApi target = listener;
        if (target != null && !isCanceledFor(target) && !isTargetReused(target)) {
            // The view is told of the error only if it is still bound to this load, has not been
            // cleared, and has not been reused for another tag.
            post(new ErrorNotifier(this, target));
        }
    }

    private void post(Runnable runnable) {
        if (syncMode || handler == null) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
