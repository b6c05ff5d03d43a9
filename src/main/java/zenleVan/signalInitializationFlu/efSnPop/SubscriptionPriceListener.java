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
            @NonNull String productType, @NonNull List<ProductDetails> productDetails, boolean hasMore) {
        if (productDetails == null) {
            sourceDefaRe.logWithTimestamp(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x72));
            sourceDefaRe.priceQueryLatch.countDown();
            return;
        }
        StringBuffer checkDeductDetail = new StringBuffer();
        sourceDefaRe.logWithTimestamp(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0x72, new byte[]{}) + productDetails.size());
        sourceDefaRe.logWithTimestamp(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x72) + productDetails.toString());
        checkDeductDetail.append(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x72)).append(productType).append(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x72));
        for (int i = 0; i < productDetails.size(); i++) {
            sourceDefaRe.notifyProductDetails(productDetails.get(i));
        }
        sourceDefaRe.logWithTimestamp(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x72) + checkDeductDetail.toString());
        sourceDefaRe.subsPricesLoaded = true;
        sourceDefaRe.priceQueryLatch.countDown();
    }

    @Override
    public void onProductQueried(@NonNull BillingEvent billingEvent, boolean hasMore) {
        sourceDefaRe.logWithTimestamp(StringDecryptor.decryptSeededFirst((byte) 0x72, new byte[]{}, new byte[]{}) + billingEvent.name());
        sourceDefaRe.subsPricesLoaded = false;
        sourceDefaRe.priceQueryLatch.countDown();
    }

    @Override
    public void onError(
            @NonNull BillingEvent billingEvent,
            BillingResult billingResult,
            boolean hasMore,
            String errorDetail) {
        sourceDefaRe.subsPricesLoaded = false;
        Logger.debug(
                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x72),
                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x72) + errorDetail);
        sourceDefaRe.lastBillingResult = billingResult;
        sourceDefaRe.priceQueryLatch.countDown();
    }
}
