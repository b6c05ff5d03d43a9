/*
 * Runnable that logs the first product of one purchase-history record and then hands that record's
 * JSON, signature, first product and developer payload to sourceDefaRe.directoryPrintDefi.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import com.android.billingclient.api.PurchaseHistoryRecord;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class PurchaseHistoryTask implements Runnable {
    final PurchaseHistoryRecord record;

    PurchaseHistoryTask(PurchaseHistoryRecord record) {
        this.record = record;
    }

    @Override
    public void run() {
        // Only index 0 is read below, so this guard avoids an IndexOutOfBoundsException on an
        // empty product list. Any products after the first are ignored.
        if (this.record.getProducts().size() > 0) {
            Logger.info(
                    StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x71),

                    StringDecryptor.decryptSeededFirst((byte) 0x71, new byte[]{}, new byte[]{}) + this.record.getProducts().get(0)
            );

            sourceDefaRe.directoryPrintDefi(
                    this.record.getOriginalJson(),
                    this.record.getSignature(),
                    this.record.getProducts().get(0),
                    "",
                    record.getDeveloperPayload()
            );
        }
    }
}
