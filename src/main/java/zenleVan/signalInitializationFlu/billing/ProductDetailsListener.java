/*
 * Receives the result of a product details query for one product type and passes it to every
 * registered BillingListener. A non-OK response or a null list is reported as a PRODUCT_DETAILS
 * error that carries the product type. Otherwise the debug message, the count and each product ID
 * are logged and the list is handed on. Like the other billing listeners, each callback gets a
 * flag saying whether that listener's type matches the query's tag.
 */
package zenleVan.signalInitializationFlu.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.List;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ProductDetailsListener implements ProductDetailsResponseListener {

    /**
     * Returned with errors and results so a listener can tell which query they belong to.
     */
    private String productType;
    private String tag;

    public ProductDetailsListener(String productType,String tag) {

        this.productType = productType;
        this.tag = tag;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult res) {

        List<ProductDetails> products = res.getProductDetailsList();

        // An OK response with an empty, non-null list counts as success, so listeners can receive
        // zero products.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || products == null) {
            for (BillingListener l: BillingManager.listeners) {

                l.onError(BillingEvent.PRODUCT_DETAILS,billingResult,l.type.equals(tag),productType);
            }
            // Only the log line depends on verboseLogging, and listeners are notified either way.
            if (BillingManager.verboseLogging)
                BillingManager.log(StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte) 102) +billingResult.getResponseCode()+StringDecryptor.decryptWithSeed(new byte[]{},(byte) 102,new byte[]{})+billingResult.getDebugMessage());
            // Returning here keeps the success path from calling products.size() on a null list.
            return;
        }

        Logger.info(StringDecryptor.decryptSeededFirst((byte) 102,new byte[]{},new byte[]{}),StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte) 102) +billingResult.getDebugMessage());
        Logger.info(StringDecryptor.decryptSeededFirst((byte) 102,new byte[]{},new byte[]{}),StringDecryptor.decryptWithSeed(new byte[]{},(byte) 102,new byte[]{}) +products.size());
        for (ProductDetails product : products)
            Logger.info(StringDecryptor.decryptSeededFirst((byte) 102,new byte[]{},new byte[]{}),StringDecryptor.decryptWithSeed(new byte[]{},(byte) 102,new byte[]{}) + product.getProductId());

        // Every listener receives the same list instance together with its own ownership flag.
        for (BillingListener l: BillingManager.listeners)
            l.onProductDetailsLoaded(productType, products, l.type.equals(tag));
    }
}
