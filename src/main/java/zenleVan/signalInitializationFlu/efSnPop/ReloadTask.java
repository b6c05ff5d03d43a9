/*
 * Reloads purchase state from scratch once billing is ready: it empties the purchasedProducts
 * list, clears the noSubsFound and restoreComplete flags, queries products, then restores if
 * needed. PurchaseManager holds all of this state as static fields. If billing is not ready, the
 * error callback gets -1.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import java.util.ArrayList;

import app.codec.StringDecryptor;

class ReloadTask implements Runnable {

    @Override
    public void run() {
        if (PurchaseManager.billingService != null && PurchaseManager.billingReady) {
            if (PurchaseManager.billingService != null) {
                // The list is created on first use and cleared afterwards, so stale entries from
                // an earlier load are never kept.
                if (PurchaseManager.purchasedProducts == null) {
                    PurchaseManager.purchasedProducts = new ArrayList<>();
                }
                PurchaseManager.purchasedProducts.clear();
                // Both flags are reset before the query so that later results set them afresh.
                PurchaseManager.noSubsFound = false;
                PurchaseManager.restoreComplete = false;
                PurchaseManager.logWithTimestamp(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114));
                // The timestamped logs bracket the product query; the restore step runs only after
                // the query has been started.
                PurchaseManager.queryProducts(PurchaseManager.hostActivity);
                PurchaseManager.logWithTimestamp(StringDecryptor.decryptSeededFirst((byte) 114, new byte[]{}, new byte[]{}));

                PurchaseManager.restoreIfNeeded(PurchaseManager.hostActivity);
            }
        } else {
            PurchaseManager.notifyError(-1, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 114, new byte[]{}));
        }
    }
}
