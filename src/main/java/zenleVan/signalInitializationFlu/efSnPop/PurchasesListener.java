/*
 * Moves each restore response onto the host activity's UI thread, so the shared purchasedProducts
 * list and the restore flag are changed there and not on the billing callback's thread.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/** Restore of in-app purchases: each paid one goes to the engine, then the restore result is checked. */
class PurchasesListener implements PurchasesResponseListener {
    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull final List<Purchase> purchases) {
        sourceDefaRe.hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (Purchase purchase : purchases) {
                    // Pending purchases, and purchases with no product ids, are skipped; each
                    // qualifying purchase adds all its ids, so a repeated restore adds the same
                    // ids again.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().size() > 0) {
                        sourceDefaRe.purchasedProducts.addAll(purchase.getProducts());
                        sourceDefaRe.sendPurchase(purchase);
                    }
                }
                // Set after the loop, so checkRestoreResult runs once every purchase in this
                // response has been sent.
                sourceDefaRe.restoreComplete = true;
                sourceDefaRe.checkRestoreResult();
            }
        });
    }
}
