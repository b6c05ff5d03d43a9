/*
 * Runnable that checks billing purchases against a locally cached purchase JSON. A null or empty
 * list starts a restore for the listener's activity. Otherwise each purchase is logged and then
 * either passed to sourceDefaRe.processPurchase or, when the cached entry names the same product
 * and sourceDefaRe.isSubscriptionActive accepts it, reported from the cache. The listener only
 * supplies the activity used by both paths.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import com.android.billingclient.api.Purchase;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.logging.StringUtils;
import zenleVan.signalInitializationFlu.billing.BillingStore;

class PurchaseVerifyTask implements Runnable {
    final QueryPurchasesListener listener;
    /**
     * Raw list whose elements are cast to Purchase as the loop reads them.
     */
    final List purchaseList;

    PurchaseVerifyTask(QueryPurchasesListener listener, List purchases) {
        this.listener = listener;
        this.purchaseList = purchases;
    }

    @Override
    public void run() {
        if (this.purchaseList == null || this.purchaseList.size() == 0) {
            sourceDefaRe.restorePurchases(this.listener.activity);
        } else {
            for (Purchase record : (List<Purchase>) this.purchaseList) {
                sourceDefaRe.logWithTimestamp(
                        StringDecryptor.decryptSeededFirst((byte) 0xa1, new byte[]{}, new byte[]{}) + record.toString()
                );
                // A purchase without products reports error code -1 and returns from run, so
                // purchases later in the list are not examined.
                if (record.getProducts() == null || record.getProducts().size() == 0) {
                    sourceDefaRe.notifyError(
                            -1, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xa1)
                    );
                    return;
                }
                String item = (String) record.getProducts().get(0);
                String query = record.getOriginalJson();
                // The cache is read again for each purchase, so each comparison uses whatever JSON
                // is stored at that moment.
                String cachedJson = BillingStore.getCachedJson();
                if (StringUtils.isBlank(cachedJson)) {
                    // No cached purchase to compare against
                    sourceDefaRe.processPurchase(this.listener.activity, record, item, query);
                    continue;
                }
                try {
                    JSONObject obj = new JSONObject(cachedJson);
                    String orderId = sourceDefaRe.extractOrderId(obj);
                    // The order id from sourceDefaRe.extractOrderId is written into the parsed
                    // cache object before it is logged and wrapped as a Purchase.
                    obj.put(StringDecryptor.decryptSeededFirst((byte) 0xa1, new byte[]{}, new byte[]{}), orderId);
                    Logger.info(
                            StringDecryptor.decryptSeededFirst((byte) 0xa1, new byte[]{}, new byte[]{}),
                            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xa1, new byte[]{}) + obj.toString()
                    );
                    Purchase cachedRecord = new Purchase(obj.toString(), "");
                    boolean isSubs = sourceDefaRe.isSubscriptionActive(obj);
                    // Example: if the cached product equals item and isSubs is true, the purchase
                    // is served from the cache. If either test fails, it is processed as a fresh
                    // purchase.
                    if (!obj.optString(
                            StringDecryptor.decryptSeededFirst((byte) 0xa1, new byte[]{}, new byte[]{})
                    ).equals(item) || !isSubs) {
                        // The cached purchase doesn't match this product or isn't accepted
                        sourceDefaRe.processPurchase(this.listener.activity, record, item, query);
                    } else {
                        // The cached purchase matches this product; report it from the cache
                        sourceDefaRe.purchasedProducts.addAll(cachedRecord.getProducts());
                        // This call gets the original cachedJson string, without the order id that
                        // was added to obj.
                        sourceDefaRe.notifyPurchase(cachedRecord, cachedJson);
                    }
                } catch (JSONException e) {
                    // When the cached JSON cannot be parsed or updated, only the message is
                    // logged. This purchase takes neither path, and the loop moves on to the next
                    // one.
                    Logger.info(
                            StringDecryptor.decryptSeededFirst((byte) 0xa1, new byte[]{}, new byte[]{}),
                            e.getMessage()
                    );
                }
            }
        }
    }
}
