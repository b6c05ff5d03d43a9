package zenleVan.signalInitializationFlu.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import app.codec.StringDecryptor;

class PurchasesQueryListener2 implements PurchasesResponseListener {
    final Activity activity;
    final BillingManager billingManager;
    final List offerIds;
    final List productIds;

    PurchasesQueryListener2(BillingManager billingManager, Activity activity, List list, List list2) {
        this.billingManager = billingManager;
        this.activity = activity;
        this.productIds = list;
        this.offerIds = list2;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        this.billingManager.syncPurchases(this.billingManager.getPurchaseStore(this.activity), StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{}, (byte) -111), list);
        if (list != null) {
            for (Purchase purchase : list) {
                if (purchase.getProducts().size() > 0) {
                    int indexOf = this.productIds.indexOf(purchase.getProducts().get(0));
                    if (indexOf != -1) {
                        // The offer id sits at the same position as its product id, when present
                        List list2 = this.offerIds;
                        if (list2 != null && indexOf < list2.size()) {
                            this.billingManager.handlePurchase(this.activity, purchase, (String) this.offerIds.get(indexOf));
                        } else {
                            this.billingManager.handlePurchase(this.activity, purchase, null);
                        }
                    }
                } else {
                    this.billingManager.handlePurchase(this.activity, purchase, null);
                }
            }
        }
    }
}
