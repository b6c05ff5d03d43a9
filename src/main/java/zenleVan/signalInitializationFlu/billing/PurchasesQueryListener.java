/*
 * Forwards the result of a purchases query started for an activity to
 * BillingManager.handlePurchases. It passes the tag the manager associates with that activity and
 * a fixed label string. The billing result is not checked here, so a failed query still reaches
 * handlePurchases with whatever purchase list came back.
 */
package zenleVan.signalInitializationFlu.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import app.codec.StringDecryptor;

class PurchasesQueryListener implements PurchasesResponseListener {

    final BillingManager manager;
    final Activity activity;

    PurchasesQueryListener(BillingManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        manager.handlePurchases(manager.getActivityTag(activity),StringDecryptor.decryptSeededFirst((byte) -110,new byte[]{},new byte[]{}),purchases);
    }
}
