// Stand-in for the AppLovin MAX SDK's full-screen ads (the SDK is not here). It fetches nothing: a load
// answers through the listener with a placeholder ad when an ad unit is given, else with a no-fill error;
// showing puts a solid full-screen view on the activity that closes the ad when tapped.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

class FullScreenAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    final String adUnitId;
    final Activity activity;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    MaxAd ad;

    FullScreenAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    void load() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (adUnitId == null || adUnitId.isEmpty()) {
                    listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
                    return;
                }
                ad = new MaxAd(adUnitId);
                listener.onAdLoaded(ad);
            }
        });
    }

    boolean isReady() {
        return ad != null;
    }

    void show(int color) {
        final MaxAd shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        final View view = new View(activity);
        view.setBackgroundColor(color);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                closed(shown);
                if (listener != null) {
                    listener.onAdHidden(shown);
                }
            }
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdDisplayed(shown);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(shown);
        }
    }

    void closed(MaxAd shown) {
    }
}
