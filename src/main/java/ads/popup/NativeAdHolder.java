/*
 * Mutable holder that bundles a MaxAd, a retry attempt count and a MaxNativeAdLoader. Each value
 * is stored as given by the constructor and can be read or replaced through its getter and setter,
 * with no checks.
 */
package ads.popup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

public class NativeAdHolder {
    private MaxAd ad;
    /**
     * Nothing in this class changes the count; callers must update it through setmRetryAttempt.
     */
    private int mRetryAttempt;
    private MaxNativeAdLoader loader;

    public NativeAdHolder(MaxAd ad, int retryAttempt, MaxNativeAdLoader loader) {
        this.ad = ad;
        this.mRetryAttempt = retryAttempt;
        this.loader = loader;
    }

    public int getmRetryAttempt() {
        return this.mRetryAttempt;
    }

    public MaxNativeAdLoader getLoader() {
        return this.loader;
    }
    public void setmRetryAttempt(int retryAttempt) {
        this.mRetryAttempt = retryAttempt;
    }

    public void setAd(MaxAd ad) {
        this.ad = ad;
    }

    public MaxAd getAd() {
        return this.ad;
    }

    public void setLoader(MaxNativeAdLoader loader) {
        this.loader = loader;
    }
}
