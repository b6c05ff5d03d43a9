/*
 * Reads a price and currency from a ProductDetails and passes them to sourceDefaRe.profFulMac,
 * with the product id and the details' string form.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import com.android.billingclient.api.ProductDetails;

/** Hands a product's id, price, currency and details to the engine (the first pricing phase for a subscription). */
class ProductDetailsTask implements Runnable {
    final ProductDetails details;

    ProductDetailsTask(ProductDetails details) {
        this.details = details;
    }

    @Override
    public void run() {
        // These defaults remain when neither offer source has a price, so the engine gets "0.0"
        // and an empty currency.
        long priceMicros = 0;
        String currency = "";
        // A one-time offer comes first; the subscription branch runs only without one, and it
        // reads the first phase of the first offer after checking that both lists are non-empty.
        if (details.getOneTimePurchaseOfferDetails() != null) {
            priceMicros = details.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
            currency = details.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
        } else if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()
                && !details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().isEmpty()) {
            ProductDetails.PricingPhase phase = details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0);
            priceMicros = phase.getPriceAmountMicros();
            currency = phase.getPriceCurrencyCode();
        }
        // Micros are divided as a double, so 1990000 gives "1.99" and 5000000 gives "5.0".
        sourceDefaRe.profFulMac(details.getProductId(), String.valueOf(priceMicros / 1000000.0), currency, details.toString());
    }
}
