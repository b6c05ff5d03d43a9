package ads.popup;

/** Hears the banner's load, failure and click. */
public interface AdListener {
    void onAdLoaded();

    void onAdFailed();

    void onAdClicked();
}
