/*
 * Takes the result of an owned-purchases query and passes it to every listener in
 * BillingManager.listeners. On success each listener gets onPurchasesLoaded with the list,
 * otherwise each gets onError with BillingEvent.PURCHASES_QUERY.
 */
package zenleVan.signalInitializationFlu.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.Iterator;
import java.util.List;

class QueryPurchasesListener implements PurchasesResponseListener {
    private String tag;
    final BillingManager owner;

    public QueryPurchasesListener(BillingManager owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        // 0 is the OK response code, and the list is null-checked even though it is annotated
        // NonNull.
        if(billingResult.getResponseCode() == 0 && list != null) {
            Iterator iterator = BillingManager.listeners.iterator();

            while(iterator.hasNext()) {
                BillingListener listener = (BillingListener)iterator.next();
                // Success passes no isMine flag, so every listener receives the same list.
                listener.onPurchasesLoaded(list);
            }
        } else {
            Iterator errorIterator = BillingManager.listeners.iterator();

            while(errorIterator.hasNext()) {
                BillingListener listener = (BillingListener)errorIterator.next();
                // isMine compares each listener's type with the tag, and the detail is null.
                listener.onError(BillingEvent.PURCHASES_QUERY, billingResult, listener.type.equals(this.tag), null);
            }
        }

    }
}
