/*
 * Runs on the host activity's UI thread once a purchase query answers, and checks whether the
 * processor's purchase is still among the returned purchases. A null list reports failure code -1.
 * A match hands the purchase to the billing service's finishPurchase. No match reports the
 * purchase data, drops the product from the stored product map and saves the map.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.billing.BillingStore;

class PurchaseListTask implements Runnable {
    /**
     * Gives access to the processor whose purchase is checked and to the product map that
     * processor loaded.
     */
    final PurchaseQueryListener queryListener;
    final List purchases;

    PurchaseListTask(PurchaseQueryListener queryListener, List purchases) {
        this.queryListener = queryListener;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        // On a null list only a log line and a failure callback with code -1 happen, and the map
        // is left unchanged.
        if (this.purchases == null) {
            Logger.info(StringDecryptor.decryptWithSeed(new byte[0], (byte) -103, new byte[0]), StringDecryptor.decryptWithSeed(new byte[0], (byte) -103, new byte[0]));
            BillingActivity.notifyFailure(-1, StringDecryptor.decryptSeededFirst((byte) -103, new byte[0], new byte[0]));
        } else {
            // Whether the processed product is among the returned purchases
            boolean found = false;
            Iterator iterator = this.purchases.iterator();

            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                // Only the first product ID on each side is compared. For example, a returned
                // purchase with products [A, B] matches a processed purchase whose first product
                // is A.
                if (((String) purchase.getProducts().get(0)).equals(this.queryListener.processor.purchase.getProducts().get(0))) {
                    found = true;
                    break;
                }
            }

            Logger.warn(StringDecryptor.decryptWithSeed(new byte[0], (byte) -103, new byte[0]), StringDecryptor.decryptWithSeed(new byte[0], (byte) -103, new byte[0]) + found);
            if (found) {
                Logger.info(StringDecryptor.decryptWithSeed(new byte[0], (byte) -103, new byte[0]), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte) -103));
                // Without a billing service nothing is finished, and the map entry stays in place.
                if (BillingActivity.billingService != null) {
                    BillingActivity.billingService.finishPurchase(BillingActivity.hostActivity, this.queryListener.processor.purchase);
                }
            } else {
                Logger.warn(StringDecryptor.decryptWithSeed(new byte[0], (byte) -103, new byte[0]), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte) -103));
                BillingActivity.notifyPurchaseData((String) this.queryListener.processor.purchase.getProducts().get(0), this.queryListener.processor.purchase.getOrderId(), this.queryListener.processor.purchase.getDeveloperPayload());
                // This is the same map object the listener holds. Removing the entry before saving
                // means PurchaseProcessor's containsKey check fails next time, so no further query
                // is started for this product.
                this.queryListener.productMap.remove(this.queryListener.processor.purchase.getProducts().get(0));
                BillingStore.saveProductMap(this.queryListener.productMap);
            }

        }
    }
}
