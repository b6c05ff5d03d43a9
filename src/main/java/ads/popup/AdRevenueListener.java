/*
 * Forwards each MAX revenue-paid callback to MaxAdManager.reportAdRevenue, together with the
 * activity captured at construction.
 */
package ads.popup;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class AdRevenueListener implements MaxAdRevenueListener {
    final MaxAdManager owner;
    final Activity activity;

    AdRevenueListener(MaxAdManager manager, Activity activity) {
        this.owner = manager;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        this.owner.reportAdRevenue(this.activity, ad);
    }
}
