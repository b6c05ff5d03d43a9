/*
 * Receives the result of the in-app product details query and counts the shared priceQueryLatch
 * down once on every path, so PriceWaitTask, waiting on that latch, is released without reaching
 * its timeout. A loaded list passes each ProductDetails to sourceDefaRe.notifyProductDetails and
 * sets inAppPricesLoaded. A query event or an error clears that flag, and an error also stores its
 * BillingResult for the warning that PriceWaitTask sends.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.billing.BillingEvent;
import zenleVan.signalInitializationFlu.billing.BillingListener;
import zenleVan.signalInitializationFlu.logging.Logger;

class InAppPriceListener extends BillingListener {

    @Override
    public void onProductDetailsLoaded(@NonNull String productType, @NonNull List<ProductDetails> productDetailsList, boolean isMine) {
        // A null list releases the latch but leaves inAppPricesLoaded as it was before the query.
        if (productDetailsList == null) {
            sourceDefaRe.logWithTimestamp(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114));
            sourceDefaRe.priceQueryLatch.countDown();
            return;
        }

        StringBuffer buffer = new StringBuffer();

        sourceDefaRe.logWithTimestamp(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114) + productDetailsList.size());
        sourceDefaRe.logWithTimestamp(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 114, new byte[]{}) + productDetailsList.toString());

        buffer.append(StringDecryptor.decryptSeededFirst((byte) 114, new byte[]{}, new byte[]{}) + productType + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114));

        // Products are forwarded in list order, and an empty list still counts as loaded.
        for (int i = 0; i < productDetailsList.size(); i++) {
            ProductDetails product = productDetailsList.get(i);
            sourceDefaRe.notifyProductDetails(product);

        }

        sourceDefaRe.logWithTimestamp(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 114, new byte[]{}));

        // The flag is written before countDown, so a thread released from await on the latch sees
        // the new value.
        sourceDefaRe.inAppPricesLoaded = true;
        sourceDefaRe.priceQueryLatch.countDown();
    }


    @Override
    public void onProductQueried(@NonNull BillingEvent event, boolean isMine) {
        sourceDefaRe.logWithTimestamp(StringDecryptor.decryptSeededFirst((byte) 114, new byte[]{}, new byte[]{}) + event.name());

        // The query ended without details, so PriceWaitTask will send a warning instead of
        // reporting the prices as ready.
        sourceDefaRe.inAppPricesLoaded = false;
        sourceDefaRe.priceQueryLatch.countDown();
    }

    @Override
    public void onError(@NonNull BillingEvent event, BillingResult result, boolean isMine, String detail) {
        sourceDefaRe.inAppPricesLoaded = false;

        Logger.debug(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114),
                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114) + detail);

        // Kept so PriceWaitTask can report its response code and debug message; an error from the
        // subscription query also writes this field, and the last write wins.
        sourceDefaRe.lastBillingResult = result;

        sourceDefaRe.priceQueryLatch.countDown();
    }
}
