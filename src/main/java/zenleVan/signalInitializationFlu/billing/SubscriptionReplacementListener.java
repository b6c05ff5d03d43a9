/*
 * Given the owned purchases, first settles them through syncPurchases, then for each owned product
 * found in the id list starts a replacement purchase of the id at the same position in the
 * replacement list. BillingManager builds it with the subscription ids and that many copies of the
 * requested id, so any owned subscription of the list is replaced by the requested one.
 */
package zenleVan.signalInitializationFlu.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import app.codec.StringDecryptor;

class SubscriptionReplacementListener implements PurchasesResponseListener {
    final Activity activity;
    final BillingManager billingManager;
    final List replacementIds;
    final List productIds;

    SubscriptionReplacementListener(BillingManager billingManager, Activity activity, List productIds, List replacementIds) {
        this.billingManager = billingManager;
        this.activity = activity;
        this.productIds = productIds;
        this.replacementIds = replacementIds;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        // Runs before the replacement flows; the second argument fills syncPurchases' product-type
        // slot.
        this.billingManager.syncPurchases(this.billingManager.getPurchaseStore(this.activity), StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{}, (byte) -111), purchases);
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getProducts().size() > 0) {
                    int index = this.productIds.indexOf(purchase.getProducts().get(0));
                    // Example: ids [a, b], replacements [x, x]; an owned b gives index 1 and
                    // handlePurchase(activity, purchase, x), while a product outside the list
                    // gives -1 and starts nothing.
                    if (index != -1) {
                        // The replacing product id sits at the same position as the owned product id, when present
                        if (this.replacementIds != null && index < this.replacementIds.size()) {
                            this.billingManager.handlePurchase(this.activity, purchase, (String) this.replacementIds.get(index));
                        } else {
                            this.billingManager.handlePurchase(this.activity, purchase, null);
                        }
                    }
                } else {
                    // A purchase with no product id passes null; handlePurchase then finds no id
                    // and queries nothing.
                    this.billingManager.handlePurchase(this.activity, purchase, null);
                }
            }
        }
    }
}
