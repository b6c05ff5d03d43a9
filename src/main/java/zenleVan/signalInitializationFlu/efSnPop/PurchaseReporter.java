/*
 * A Runnable that logs a purchase's first product id and the given payload, then stores the
 * payload through BillingStore. It then passes the payload, signature, product id, order id and
 * developer payload to sourceDefaRe.directoryPrintDefi.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import com.android.billingclient.api.Purchase;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.billing.BillingStore;

/**
 * Logs a purchase and forwards its details
 */
class PurchaseReporter implements Runnable {
    final Purchase purchase;
    final String payload;

    PurchaseReporter(Purchase purchase, String payload) {
        this.purchase = purchase;
        this.payload = payload;
    }

    @Override
    public void run() {
        // A purchase with an empty product list is skipped entirely, so nothing is logged, stored
        // or forwarded.
        if (purchase.getProducts().size() > 0) {
            String tag =
                    StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)0x71);
            String label =
                    StringDecryptor.decryptSeededFirst((byte)0x71, new byte[]{}, new byte[]{});

            Logger.info(tag, label + purchase.getProducts().get(0));

            Logger.info(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)0x71),
                    StringDecryptor.decryptSeededFirst((byte)0x71, new byte[]{}, new byte[]{}) + payload);
            String signature = purchase.getSignature();
            // Only the first product is used, and any further products in the purchase are
            // ignored.
            String productId = purchase.getProducts().get(0);
            String orderId = purchase.getOrderId();
            String developerPayload = purchase.getDeveloperPayload();
            // The store call runs before the forwarding call, so it has already happened if
            // directoryPrintDefi throws.
            BillingStore.storeSku(payload);
            sourceDefaRe.directoryPrintDefi(payload, signature, productId, orderId, developerPayload);
        }
    }
}
