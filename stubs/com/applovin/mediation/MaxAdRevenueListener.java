// Stand-in for the AppLovin MAX SDK's revenue listener (the SDK is not here).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
