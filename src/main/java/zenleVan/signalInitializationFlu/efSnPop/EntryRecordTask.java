/*
 * Records a purchase entry handed in as a string, once billing is connected and ready. An entry
 * ending in the suffix has the suffix stripped and goes into the shared queuedProducts list of
 * PurchaseManager. Any other entry goes into pendingPurchases. Each list is saved to BillingStore
 * only when it actually changes, so repeated entries cause no extra writes.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.billing.BillingStore;
import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * Runnable that captures one entry string at construction and processes it when run, so it can be
 * posted to another thread.
 */
class EntryRecordTask implements Runnable {
    final String entry;
    EntryRecordTask(String entry) { this.entry = entry;}
    @Override
    public void run() {
        // Both a non-null billingService and the billingReady flag are needed; otherwise nothing
        // is stored and the issue callback gets -1.
        if (PurchaseManager.billingService != null && PurchaseManager.billingReady) {
            Logger.debug(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114) + entry);
            // Entries with the suffix are stored without it in the queued set; others go to the pending set.
            if (entry.endsWith(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114))) {
                Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114), StringDecryptor.decryptSeededFirst((byte) 114, new byte[]{}, new byte[]{}) + entry);
                // Drops exactly the suffix length from the end, so an entry of 10 characters with
                // a 3-character suffix keeps its first 7 characters as the key.
                String entryKey = entry.substring(0, entry.length() - StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114).length());
                // The contains check keeps the list free of duplicates and skips the save when the
                // key is already present.
                if (!PurchaseManager.queuedProducts.contains(entryKey)) {
                    Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 114, new byte[]{}) + entryKey);
                    PurchaseManager.queuedProducts.add(entryKey);
                    // The whole list is saved under a fixed key, overwriting the stored copy
                    // rather than appending to it.
                    BillingStore.saveList(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114), PurchaseManager.queuedProducts);
                }
            } else {
                // Unsuffixed entries are kept whole and deduplicated the same way before being
                // saved.
                if (!PurchaseManager.pendingPurchases.contains(entry)) {
                    PurchaseManager.pendingPurchases.add(entry);
                    BillingStore.saveList(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 114, new byte[]{}), PurchaseManager.pendingPurchases);
                }
            }
        } else {
            PurchaseManager.notifyIssue(-1, StringDecryptor.decryptSeededFirst((byte) 114, new byte[]{}, new byte[]{}));
        }
    }
}
