/*
 * Receives subscription product details and opens the Play purchase screen on the stored activity,
 * using the earlier purchase to decide whether this is a switch. If the old purchase has no
 * products, or its first product differs from the first one returned, the flow replaces the old
 * subscription through its purchase token. Otherwise a plain purchase flow is launched. Exceptions
 * are logged and reported to every listener as LAUNCH_FAILED.
 */
package zenleVan.signalInitializationFlu.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.List;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class SubscriptionPurchaseListener implements ProductDetailsResponseListener {
    final Activity activity;
    final BillingManager billingManager;
    /**
     * oldPurchase supplies both the product id to compare against and the purchase token of the
     * subscription being replaced.
     */
    final Purchase oldPurchase;
    final String productId;

    SubscriptionPurchaseListener(BillingManager billingManager, Purchase purchase, Activity activity, String productId) {
        this.billingManager = billingManager;
        this.oldPurchase = purchase;
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult queryProductDetailsResult) {
        try {
            List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
            // A null or empty details list ends the call with no listener notified; the billing
            // response code is not checked.
            if (productDetailsList != null && !productDetailsList.isEmpty()) {
                // A different product replaces the subscription bought with the old purchase token
                if (this.oldPurchase.getProducts().size() <= 0 || !productDetailsList.get(0).getProductId().equals(this.oldPurchase.getProducts().get(0))) {
                    // The replacement mode is passed as the raw value 1. Both branches take the
                    // offer token from the first subscription offer of the first details entry, so
                    // a missing or empty offer list throws into the catch.
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(this.oldPurchase.getPurchaseToken()).setSubscriptionReplacementMode(1).build()).setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetailsList.get(0)).setOfferToken(productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getOfferToken()).build())).setIsOfferPersonalized(true).build();
                    BillingManager.billingClient.launchBillingFlow(this.activity, billingFlowParams);
                    return;
                }
                // This branch is reached only when the old purchase's first product matches the
                // returned product, so no update parameters are attached.
                ImmutableList paramsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetailsList.get(0)).setOfferToken(productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getOfferToken()).build());
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).setIsOfferPersonalized(true).build();
                BillingManager.billingClient.launchBillingFlow(this.activity, billingFlowParams);
            }

        } catch (Exception e) {
            Logger.info(StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{}, (byte) -110), (StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -110,new byte[]{}) + e.getMessage()));
            Iterator it = BillingManager.listeners.iterator();

            while(it.hasNext()) {
                BillingListener listener = (BillingListener)it.next();
                // productId serves only to set each listener's flag, by comparing it with that
                // listener's type.
                listener.onProductQueried(BillingEvent.LAUNCH_FAILED, listener.type.equals(this.productId));
            }
        }
    }
}
