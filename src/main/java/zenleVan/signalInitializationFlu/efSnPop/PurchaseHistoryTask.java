package zenleVan.signalInitializationFlu.efSnPop;

import com.android.billingclient.api.PurchaseHistoryRecord;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class PurchaseHistoryTask implements Runnable {
    final PurchaseHistoryRecord purchase;

    PurchaseHistoryTask(PurchaseHistoryRecord purchase) {
        this.purchase = purchase;
    }

    @Override
    public void run() {
        if (this.purchase.getProducts().size() > 0) {
            Logger.info(
                    StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x71),

                    StringDecryptor.decryptSeededFirst((byte) 0x71, new byte[]{}, new byte[]{}) + this.purchase.getProducts().get(0)
            );

            sourceDefaRe.directoryPrintDefi(
                    this.purchase.getOriginalJson(),
                    this.purchase.getSignature(),
                    this.purchase.getProducts().get(0),
                    "",
                    purchase.getDeveloperPayload()
            );
        }
    }
}
