// Stand-in for the AppLovin MAX SDK's loaded ad (the SDK is not here): a plain placeholder ad.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getNetworkName() {
        return "placeholder";
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public double getRevenue() {
        return 0.0d;
    }
}
