package zenleVan.signalInitializationFlu.net.download;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * downloader based okhttp
 */
public class Downloader {

    private static final String TAG;
    private final OkHttpClient client = new OkHttpClient();
    final Map<String, Call> calls = Collections.synchronizedMap(new HashMap<>());

    static {
        TAG = "";
    }

    /**
     * this creates the directories of the path; if that fails, it creates the path as a file.
     *
     * @param path created file path or parent directory path
     * @return final directory path
     * @throws IOException any operations failed
     */
    final String createDirectory(String path) throws IOException {

        File dir = new File(path);
        if (!dir.mkdirs()) {

            dir.createNewFile();
        }

        return dir.getAbsolutePath();
    }

    Downloader() {

    }

    public static Downloader getInstance() {

        return DownloaderHolder.INSTANCE;
    }

    /**
     * @return full name of download file.
     */
    final String getFileName(String url) {

        int index = url.lastIndexOf(StringDecryptor.decryptSeedFirst((byte) 68, new byte[]{
        }, new byte[]{
        }));

        return url.substring(index + 1);
    }

    /**
     * cancel downloading {@link Call}
     *
     * @param tag mark it
     */
    public void cancel(String tag) {

        try {

            Call call = calls.get(tag);
            if (null != call) {

                call.cancel();
            }

            calls.remove(tag);
        } catch (Exception exception) {

            Logger.info(TAG, exception.getMessage());
        }
    }

    /**
     * download to byte array
     *
     * @param url      web resource
     * @param tag      mark it
     * @param listener callback
     */
    public void fetchBytes(String url, final String tag, final DownloadListener listener) {

        Request request = new Request.Builder().url(url).build();

        Call call = client.newCall(request);
        calls.put(tag, call);
        call.enqueue(new DownloadCallback(this, listener, tag));
    }

    /**
     * download web file and save to location
     *
     * @param source        web file
     * @param saveDirectory where are you put it.
     * @param listener      callback
     */
    public void downloadToFile(String source, final String saveDirectory, final DownloadListener listener) {

        if (calls.containsKey(source)) {

            Logger.warn(TAG, StringDecryptor.decryptSeedLast(new byte[]{
            }, new byte[]{
            }, (byte) 68) + source);
            return;
        }

        Request request = new Request.Builder().url(source).build();

        Call call = client.newCall(request);
        calls.put(source, call);
        call.enqueue(new FileCallback(this, listener, saveDirectory, source));
    }
}
