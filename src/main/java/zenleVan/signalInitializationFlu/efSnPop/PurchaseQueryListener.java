/*
 * Receives the billing client's answer to a purchase query and passes the list, along with this
 * listener, to PurchaseListTask on the host activity's UI thread.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.Map;

class PurchaseQueryListener implements PurchasesResponseListener {
    final PurchaseProcessor processor;
    final Map productMap;

    PurchaseQueryListener(PurchaseProcessor processor, Map productMap) {
        this.processor = processor;
        this.productMap = productMap;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> list) {
        // The BillingResult is ignored, so an error result still goes through the same list check.
        BillingActivity.hostActivity.runOnUiThread(new PurchaseListTask(this, list));
    }
}
