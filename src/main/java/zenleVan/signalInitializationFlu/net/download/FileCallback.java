/*
 * Streams a response body to a file named by downloader.getFileName(url) inside saveDirectory,
 * reporting percentage progress per chunk and passing an empty array to onSuccess when done. The
 * calls entry keyed by the URL is removed in finally and on transport failure, which lets
 * downloadToFile start that URL again. The file itself never passes through memory as a whole.
 */
package zenleVan.signalInitializationFlu.net.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * download file callback
 */

class FileCallback implements Callback {

    final DownloadListener listener;
    final String saveDirectory;
    final String url;
    final Downloader downloader;

    FileCallback(Downloader downloader, DownloadListener listener, String saveDirectory, String url) {
        this.downloader = downloader;
        this.listener = listener;
        this.saveDirectory = saveDirectory;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {

        downloader.calls.remove(this.url);
        listener.onFailure(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        int bufferSize = 2 << 10;
        byte[] buffer = new byte[bufferSize];

        // This runs outside the try, so an IOException here is thrown from onResponse instead of
        // reaching the listener, and the finally cleanup does not run.
        final String downloadFilePath = downloader.createDirectory(this.saveDirectory);
        InputStream ins = null;
        FileOutputStream fileOs = null;

        try {

            ins = response.body().byteStream();
            if (!response.isSuccessful()) throw new IOException(String.valueOf(response));
            // contentLength is -1 when the server sends no length; then the size match below never
            // holds.
            long totalSize = response.body().contentLength();

            File downloadFile = new File(downloadFilePath, downloader.getFileName(this.url));
            long downloadFileSize = downloadFile.length();
            // On this path the body is not read and onProgress is not called, but finally still
            // closes the stream and removes the entry.
            if (downloadFile.exists() && downloadFileSize == totalSize) {

                // already downloaded with the same size
                listener.onSuccess(new byte[0]);
                return;
            }

            // Opening without append truncates any existing file, so a file of the wrong size is
            // rewritten from the start.
            fileOs = new FileOutputStream(downloadFile);
            int bytes;
            long downloadedBytes = 0;
            while ((bytes = ins.read(buffer)) != -1) {

                fileOs.write(buffer, 0, bytes);
                downloadedBytes += bytes;

                // Percentage of the total written so far, truncated: 1500 of 4096 bytes gives 36.
                int progress = (int) ((downloadedBytes * 1F / totalSize) * 100f);
                listener.onProgress(progress);
            }

            fileOs.flush();
            listener.onSuccess(new byte[0]);
        } catch (Exception throwable) {

            listener.onFailure(throwable);
        } finally {

            downloader.calls.remove(this.url);
            if (null != ins) {

                try {

                    ins.close();
                } catch (IOException ignore) {
                }
            }

            if (null != fileOs) {

                try {

                    fileOs.close();
                } catch (IOException ignore) {
                }
            }
        }
    }
}
