/*
 * Handles the asynchronous product-details reply for one ProductQueryTask and reports only to that
 * task's listener, not to the shared listener list. A reply with OK and a non-null list is logged
 * as the debug message, the count and each product id, and then passed to onProductDetailsLoaded.
 * Anything else becomes onError with BillingEvent.PRODUCT_QUERY and the product type as detail.
 * isMine is always true here.
 */
package zenleVan.signalInitializationFlu.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.Iterator;
import java.util.List;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ProductQueryListener implements ProductDetailsResponseListener {
    /**
     * The task supplies both the listener to notify and the productType to report.
     */
    final ProductQueryTask task;

    ProductQueryListener(ProductQueryTask task) {
        this.task = task;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult result) {
        List<ProductDetails> list = result.getProductDetailsList();
        // A null list is treated as failure even when the code is OK, so onProductDetailsLoaded
        // never receives null.
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            Logger.info(StringDecryptor.decryptSeededFirst((byte) 90, new byte[]{}, new byte[]{}), StringDecryptor.decryptSeededFirst((byte) 90, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage());
            Logger.info(StringDecryptor.decryptSeededFirst((byte) 90, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 90) + list.size());
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                ProductDetails details = (ProductDetails)iterator.next();
                // Writes one warn-level line per product, so three products give three lines after
                // the count line.
                Logger.warn(StringDecryptor.decryptSeededFirst((byte) 90, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 90) + details.getProductId());
            }

            this.task.listener.onProductDetailsLoaded(this.task.productType, list, true);
        } else {
            // The product type goes in the detail argument so the listener can tell which query
            // failed.
            this.task.listener.onError(BillingEvent.PRODUCT_QUERY, billingResult, true, this.task.productType);
            if(BillingManager.debugMode) {
                BillingManager.log(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 90) + billingResult.getResponseCode() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 90, new byte[]{}) + billingResult.getDebugMessage());
            }
        }

    }
}
