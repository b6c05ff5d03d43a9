/*
 * Receives the result of the subscription product details query and counts the shared
 * priceQueryLatch down once on each path, so PriceWaitTask is released when this query ends. A
 * loaded list passes each ProductDetails to sourceDefaRe.notifyProductDetails and sets
 * subsPricesLoaded. A query event or an error clears that flag, and an error also stores its
 * BillingResult for the warning PriceWaitTask sends. It is paired with InAppPriceListener, which
 * does the same for in-app products with its own flag.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.billing.BillingListener;
import zenleVan.signalInitializationFlu.billing.BillingEvent;

class SubscriptionPriceListener extends BillingListener {
    @Override
    public void onProductDetailsLoaded(
            @NonNull String productType, @NonNull List<ProductDetails> productDetails, boolean isMine) {
        // A null list releases the latch but leaves subsPricesLoaded unchanged, so the outcome
        // depends on its earlier value.
        if (productDetails == null) {
            sourceDefaRe.logWithTimestamp(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x72));
            sourceDefaRe.priceQueryLatch.countDown();
            return;
        }
        // Builds a summary of the product type between two decoded strings; it is logged after all
        // products are forwarded.
        StringBuffer summary = new StringBuffer();
        sourceDefaRe.logWithTimestamp(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0x72, new byte[]{}) + productDetails.size());
        sourceDefaRe.logWithTimestamp(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x72) + productDetails.toString());
        summary.append(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x72)).append(productType).append(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x72));
        // Products are forwarded in list order, and an empty list still counts as loaded.
        for (int i = 0; i < productDetails.size(); i++) {
            sourceDefaRe.notifyProductDetails(productDetails.get(i));
        }
        sourceDefaRe.logWithTimestamp(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x72) + summary.toString());
        // The flag is written before countDown, so a thread released from await on the latch sees
        // the new value.
        sourceDefaRe.subsPricesLoaded = true;
        sourceDefaRe.priceQueryLatch.countDown();
    }

    @Override
    public void onProductQueried(@NonNull BillingEvent billingEvent, boolean isMine) {
        sourceDefaRe.logWithTimestamp(StringDecryptor.decryptSeededFirst((byte) 0x72, new byte[]{}, new byte[]{}) + billingEvent.name());
        // No details came back, so PriceWaitTask will send a warning instead of reporting ready.
        sourceDefaRe.subsPricesLoaded = false;
        sourceDefaRe.priceQueryLatch.countDown();
    }

    @Override
    public void onError(
            @NonNull BillingEvent billingEvent,
            BillingResult billingResult,
            boolean isMine,
            String detail) {
        sourceDefaRe.subsPricesLoaded = false;
        Logger.debug(
                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x72),
                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x72) + detail);
        // Overwrites any result stored by the in-app listener, so PriceWaitTask reports the error
        // that arrived last.
        sourceDefaRe.lastBillingResult = billingResult;
        sourceDefaRe.priceQueryLatch.countDown();
    }
}
