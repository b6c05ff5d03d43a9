/*
 * A Runnable that records one product id in the shared lists on sourceDefaRe and saves each list
 * through BillingStore. If billing is unusable, it reports error code -1 instead.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.billing.BillingStore;

/**
 * Adds the product to both stored lists once billing is ready; otherwise reports an error
 */
class PendingRegistrar implements Runnable {
    final String item;

    PendingRegistrar(String item) {
        this.item = item;
    }

    @Override
    public void run() {
        // A service that exists but is not yet flagged ready still takes the error branch.
        if (sourceDefaRe.billingService != null && sourceDefaRe.billingReady) {
            Logger.debug(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)0x71),
                    StringDecryptor.decryptWithSeed(new byte[]{}, (byte)0x71, new byte[]{}) + item);
            // The contains check skips duplicates, so a repeated id adds nothing, and each list is
            // saved only when it has changed.
            if (!sourceDefaRe.consumedProducts.contains(item)) {
                sourceDefaRe.consumedProducts.add(item);
                BillingStore.saveList(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)0x71), sourceDefaRe.consumedProducts);
            }
            if (!sourceDefaRe.pendingPurchases.contains(item)) {
                sourceDefaRe.pendingPurchases.add(item);
                BillingStore.saveList(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)0x71, new byte[]{}), sourceDefaRe.pendingPurchases);
            }
        } else {
            sourceDefaRe.reportError(-1, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)0x71));
        }
    }
}
