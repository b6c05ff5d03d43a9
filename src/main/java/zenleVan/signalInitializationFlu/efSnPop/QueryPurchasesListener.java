/*
 * Posts each subscription purchase response to the activity's UI thread as a PurchaseVerifyTask
 * that carries this listener and the purchase list.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import cymeLia.subsMem.fontUpdate.HostActivity;

/** Restore of subscriptions: the owned ones are checked on the UI thread. */
class QueryPurchasesListener implements PurchasesResponseListener {
    final HostActivity activity;

    QueryPurchasesListener(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> purchases) {
        // The BillingResult is dropped here; only the purchase list reaches the task.
        activity.runOnUiThread(new PurchaseVerifyTask(this, purchases));
    }
}
