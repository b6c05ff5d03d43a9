package zenleVan.signalInitializationFlu.net.download;

// holds the downloader so it is created only when first needed.
class DownloaderHolder {

    static final Downloader INSTANCE = new Downloader();

    private DownloaderHolder() {
    }
}
