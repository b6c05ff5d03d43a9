/*
 * Base callback class for billing events, where every method is an empty hook or returns a fixed
 * default, so a subclass overrides only the events it needs. ConsumeListener and
 * QueryPurchasesListener set isMine by comparing type with their own tag, while
 * ProductQueryListener always passes true.
 */
package zenleVan.signalInitializationFlu.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class BillingListener {
    /**
     * Must be set before the listener is registered, because ConsumeListener and
     * QueryPurchasesListener call type.equals(tag) on it.
     */
    public String type = null;

    public void onInitialized() {
    }

    public void onProductDetailsLoaded(@NonNull String productType, @NonNull List<ProductDetails> productDetailsList, boolean isMine) {
    }

    public void onPurchaseUpdated(Purchase purchase, boolean isMine) {
    }

    public void onPurchaseAcknowledged(Purchase purchase) {
    }

    public boolean isPurchaseHandled(@NonNull String productType, @NonNull Purchase purchase, boolean isMine) {
        // Defaults to false, meaning the purchase was not handled.
        return false;
    }

    public boolean shouldConsume(@NonNull Purchase purchase, boolean isMine) {
        // Defaults to true for every purchase unless overridden.
        return true;
    }

    public void onConsumed(Purchase purchase, @NonNull String token, boolean isMine) {
    }

    public void onError(@NonNull BillingEvent event, BillingResult result, boolean isMine, String detail) {
    }

    public void onPurchasesLoaded(@NonNull List<Purchase> purchaseList) {
    }

    public void onProductQueried(@NonNull BillingEvent event, boolean isMine) {
    }

    public void onRefreshed(boolean isMine) {
    }
}
