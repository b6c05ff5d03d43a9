// Stand-in for the AppLovin MAX SDK's rewarded ad (the SDK is not here); see FullScreenAd. Closing the
// placeholder grants the reward.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private final FullScreenAd ad;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        ad = new FullScreenAd(adUnitId, activity) {
            // Rewards every tap-closed placeholder; the SDK rewards only earned views.
            @Override
            void closed(MaxAd shown) {
                if (MaxRewardedAd.this.listener != null) {
                    MaxRewardedAd.this.listener.onUserRewarded(shown, new MaxReward());
                }
            }
        };
    }

    /**
     * A new ad per call; the SDK shares one instance per ad unit.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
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
        ad.show(Color.rgb(40, 60, 120));
    }

    public void destroy() {
        ad.listener = null;
    }
}
