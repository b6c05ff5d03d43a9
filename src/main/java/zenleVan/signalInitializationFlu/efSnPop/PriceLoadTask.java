/*
 * Starts the price queries on the billing service and a background waiter for their answers. If a
 * service exists and billingReady is set, it queries in-app prices only when pendingPurchases is
 * non-empty and subscription prices only when queuedProducts is non-empty. A kind that is skipped
 * is marked as already loaded. A new priceQueryLatch is sized to the number of queries started,
 * and a new thread runs PriceWaitTask to await it. Without a ready service it sends a warning with
 * code -1 and clears priceLoadStarted.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import java.util.concurrent.CountDownLatch;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.billing.BillingManager;

class PriceLoadTask implements Runnable {
    @Override
    public void run() {
        BillingManager service = PurchaseManager.billingService;
        int count = 0;
        if (service != null && PurchaseManager.billingReady) {
            Logger.debug(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114),
                    StringDecryptor.decryptSeededFirst((byte) 114,
                            new byte[]{},
                            new byte[]{}));
            if (PurchaseManager.billingService != null) {
                if (PurchaseManager.pendingPurchases.size() > 0) {
                    PurchaseManager.queryInAppPrices(PurchaseManager.hostActivity);
                    count = 1;
                } else {
                    // Nothing to query, so the flag is set here; PriceWaitTask reports ready only
                    // when both flags are true.
                    PurchaseManager.inAppPricesLoaded = true;
                }
                if (PurchaseManager.queuedProducts.size() > 0) {
                    PurchaseManager.querySubscriptionPrices(PurchaseManager.hostActivity);
                    // Example: both lists non-empty gives count 2; only queuedProducts non-empty
                    // gives 1; both empty gives 0, and await on a zero latch returns at once.
                    count++;
                } else {
                    PurchaseManager.subsPricesLoaded = true;
                }
                Logger.debug(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114),
                        StringDecryptor.decryptSeededFirst((byte) 114,
                                new byte[]{},
                                new byte[]{}) + count);
                // One latch count for each query started above
                PurchaseManager.priceQueryLatch = new CountDownLatch(count);
                try {
                    // If the thread cannot be started, this is sent as a warning with code -1 and
                    // the exception message is logged at info level.
                    new Thread(new PriceWaitTask(this)).start();
                } catch (Exception e) {
                    PurchaseManager.notifyWarning(-1, e.getMessage());
                    Logger.info(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114),
                            e.getMessage());
                }
            }
        } else {
            PurchaseManager.notifyWarning(-1,
                    StringDecryptor.decryptSeededFirst((byte) 114,
                            new byte[]{},
                            new byte[]{}));
            // priceLoadStarted is cleared here, just as on PriceWaitTask's failure path.
            PurchaseManager.priceLoadStarted = false;
        }
    }
}
