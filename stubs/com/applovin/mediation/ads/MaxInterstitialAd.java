// Stand-in for the AppLovin MAX SDK's interstitial ad (the SDK is not here); see FullScreenAd.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    private final FullScreenAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        ad = new FullScreenAd(adUnitId, activity);
    }

    public void setListener(MaxAdListener listener) {
        ad.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        ad.revenueListener = listener;
    }

    public void loadAd() {
        ad.load();
    }

    public boolean isReady() {
        return ad.isReady();
    }

    public void showAd() {
        ad.show(Color.DKGRAY);
    }

    /**
     * Only drops the listener; unlike the SDK, the ad stays loaded and reports ready.
     */
    public void destroy() {
        ad.listener = null;
    }
}
