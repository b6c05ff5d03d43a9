package zenleVan.signalInitializationFlu.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class BillingListener {
    public String type = null;

    public void onInitialized() {
    }

    public void onProductDetailsLoaded(@NonNull String productType, @NonNull List<ProductDetails> productDetailsList, boolean isTypeSupported) {
    }

    public void onPurchaseUpdated(Purchase purchase, boolean isTypeSupported) {
    }

    public void onPurchaseAcknowledged(Purchase purchase) {
    }

    public boolean isPurchaseHandled(@NonNull String productType, @NonNull Purchase purchase, boolean isTypeSupported) {
        return false;
    }

    public boolean shouldConsume(@NonNull Purchase purchase, boolean isSupported) {
        return true;
    }

    public void onConsumed(Purchase purchase, @NonNull String token, boolean isTypeSupported) {
    }

    public void onError(@NonNull BillingEvent event, BillingResult result, boolean isTypeSupported, String productType) {
    }

    public void onPurchasesLoaded(@NonNull List<Purchase> purchaseList) {
    }

    public void onProductQueried(@NonNull BillingEvent event, boolean isTypeSupported) {
    }

    public void onRefreshed(boolean foundOwnedItem) {
    }
}
