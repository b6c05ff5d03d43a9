/*
 * Receives product details for a purchase and opens the Play purchase screen on the stored
 * activity for the first product returned. The offer token comes from the subscription offer
 * details or the one-time offer details, chosen by productType. Any exception along the way is
 * logged and reported to every listener as LAUNCH_FAILED.
 */
package zenleVan.signalInitializationFlu.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.List;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ProductPurchaseListener implements ProductDetailsResponseListener {
    final Activity activity;
    final BillingManager billingManager;
    final String productId;
    final String productType;

    ProductPurchaseListener(BillingManager billingManager, String productType, Activity activity, String productId) {
        this.billingManager = billingManager;
        this.productType = productType;
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult queryProductDetailsResult) {
        try {
            List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
            // The response code is not consulted, and a null or empty details list ends the call
            // with no listener notified. Only the first details entry is used. If its offer
            // details are null, or its subscription offer list is empty, the call throws, and the
            // catch turns that into a LAUNCH_FAILED report.
            if (productDetailsList != null && !productDetailsList.isEmpty()) {
                // Subscription offers and one-time offers carry their token in different places
                ImmutableList paramsList = StringDecryptor.decryptWithSeed(new byte[]{},(byte) -111,new byte[]{}).equals(this.productType) ? ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetailsList.get(0)).setOfferToken(productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getOfferToken()).build()) : ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetailsList.get(0)).setOfferToken(productDetailsList.get(0).getOneTimePurchaseOfferDetails().getOfferToken()).build());
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).setIsOfferPersonalized(true).build();
                BillingManager.billingClient.launchBillingFlow(this.activity, billingFlowParams);
            }

        } catch (Exception e) {
            Logger.info(StringDecryptor.decryptWithSeed(new byte[]{},(byte) -111,new byte[]{}), e.getMessage());
            Iterator it = BillingManager.listeners.iterator();

            while(it.hasNext()) {
                BillingListener listener = (BillingListener)it.next();
                // In this class productId is used only here, compared with each listener's type to
                // set that listener's flag.
                listener.onProductQueried(BillingEvent.LAUNCH_FAILED, listener.type.equals(this.productId));
            }
        }
    }
}
