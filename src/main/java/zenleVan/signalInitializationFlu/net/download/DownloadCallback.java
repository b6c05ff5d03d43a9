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
    final String url;
    final Downloader downloader;

    DownloadCallback(Downloader downloader, DownloadListener listener, String url) {
        this.downloader = downloader;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {

        downloader.calls.remove(url);
        listener.onFailure(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        int bufferSize = 2 << 10;
        byte[] buffer = new byte[bufferSize];
        ByteArrayOutputStream byteArrayIns = new ByteArrayOutputStream();

        InputStream ins = null;
        try {

            ins = response.body().byteStream();
            if (!response.isSuccessful()) throw new IOException(String.valueOf(response));
            int bytes ;
            while ((bytes = ins.read(buffer)) != -1) {

                byteArrayIns.write(buffer, 0, bytes);
            }

            listener.onSuccess(byteArrayIns.toByteArray());
        } catch (Throwable throwable) {

            listener.onFailure(throwable);
        } finally {

            downloader.calls.remove(url);
            if (null != ins) {

                try {

                    ins.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
