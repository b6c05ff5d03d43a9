/*
 * Receives a download's bytes, its failure cause, or percentage progress.
 */
package zenleVan.signalInitializationFlu.net.download;

/**
 * listener of download
 */

public interface DownloadListener {

    void onSuccess(byte[] bytes);

    void onFailure(Throwable exception);

    void onProgress(int progress);
}
