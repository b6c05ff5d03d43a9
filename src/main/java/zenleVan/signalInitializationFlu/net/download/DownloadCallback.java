/*
 * Reads a whole response body into memory and hands the bytes to the listener. The tag's entry in
 * the downloader's shared calls map is removed on transport failure, on error and on success. A
 * non-successful status becomes an IOException, so it reaches onFailure like a network error.
 */
package zenleVan.signalInitializationFlu.net.download;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * callback of downloader
 */

class DownloadCallback implements Callback {

    final DownloadListener listener;
    final String tag;
    final Downloader downloader;

    DownloadCallback(Downloader downloader, DownloadListener listener, String tag) {
        this.downloader = downloader;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call call, IOException e) {

        downloader.calls.remove(tag);
        listener.onFailure(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        // 2 << 10 is 2048, so the body is copied in 2 KB chunks.
        int bufferSize = 2 << 10;
        byte[] buffer = new byte[bufferSize];
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();

        InputStream ins = null;
        try {

            ins = response.body().byteStream();
            // The stream is obtained before the status check, so finally closes it even for an
            // unsuccessful response.
            if (!response.isSuccessful()) throw new IOException(String.valueOf(response));
            int bytes ;
            while ((bytes = ins.read(buffer)) != -1) {

                bytesOut.write(buffer, 0, bytes);
            }

            // An exception thrown by onSuccess itself is caught and also reported through
            // onFailure; onProgress is not called by this callback.
            listener.onSuccess(bytesOut.toByteArray());
        } catch (Throwable throwable) {

            listener.onFailure(throwable);
        } finally {

            downloader.calls.remove(tag);
            if (null != ins) {

                try {

                    ins.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
