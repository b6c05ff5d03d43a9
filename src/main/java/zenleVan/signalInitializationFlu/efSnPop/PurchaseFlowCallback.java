/*
 * Reports a finished purchase with its price once Play Billing has returned product details. The
 * type, purchase, id, JSON and signature are captured at construction, and the response handler
 * reads the price from the first product returned. Subscriptions and one-time products store their
 * price in different places, so the handler branches on productType. It then sends the price and
 * order id to AnalyticsClient and publishes the full purchase with price and currency on EventBus.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.List;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.attribution.EventBus;
import zenleVan.customPr.liteOverheadIteration.AnalyticsClient;
import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * Listener created per purchase; its fields carry the purchase data into the asynchronous details
 * response.
 */
class PurchaseFlowCallback implements ProductDetailsResponseListener {
    final BillingPurchaseListener listener;
    final String productType;
    final Purchase purchase;
    final String productId;
    final String originalJson;
    final String signature;


    PurchaseFlowCallback(BillingPurchaseListener listener, String productType, Purchase purchase, String productId, String originalJson, String signature) {
        this.listener = listener;
        this.productType = productType;
        this.purchase = purchase;
        this.productId = productId;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult result) {
        // Only the first product in the result is used. A null or empty list ends the call with no
        // analytics and no publish.
        List<ProductDetails> productDetails = result.getProductDetailsList();
        if (productDetails != null && productDetails.size() > 0) {
            ProductDetails productDetail = productDetails.get(0);
            // These defaults are overwritten on both branches before they are read.
            double priceAmount = 0;
            String currency = "";
            // Subscriptions take their price from the first pricing phase of the first offer.
            if (StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -43).equals(productType)) {
                Logger.warn(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -43, new byte[]{}), StringDecryptor.decryptSeededFirst((byte) -43, new byte[]{}, new byte[]{}) + productDetail.toString());

                // Indexes the first offer and, below, its first phase with get(0), so a
                // subscription with no offers or phases throws here.
                ProductDetails.SubscriptionOfferDetails offerDetails = productDetail.getSubscriptionOfferDetails().get(0);

                ProductDetails.PricingPhase pricingPhase = offerDetails.getPricingPhases().getPricingPhaseList().get(0);

                // Converts micros to whole units as a double, e.g. 4990000 micros gives 4.99.
                priceAmount = pricingPhase.getPriceAmountMicros() * 1.0 / 1000000;

                currency = pricingPhase.getPriceCurrencyCode();

            } else {

                // For products that are not subscriptions, the one-time offer details supply the
                // price and currency.
                priceAmount = productDetail.getOneTimePurchaseOfferDetails().getPriceAmountMicros() * 1.0 / 1000000;

                currency = productDetail.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
            }


            Logger.debug(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -43, new byte[]{}), StringDecryptor.decryptSeededFirst((byte) -43, new byte[]{}, new byte[]{}) + priceAmount + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -43) + currency);


            // The price is sent as its decimal string; the order id follows as a separate event.
            AnalyticsClient.trackEvent(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -43, new byte[]{}), "" + priceAmount);

            AnalyticsClient.trackEvent(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -43), purchase.getOrderId());

            // Publishes the id, raw JSON, signature and the derived price and currency together.
            EventBus.publishPurchase(productId, originalJson, signature, priceAmount, currency);
        }
    }
}
