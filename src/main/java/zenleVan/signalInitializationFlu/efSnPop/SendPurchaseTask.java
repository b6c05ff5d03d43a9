/*
 * Logs a purchase's first product id and its original JSON as warnings, then records the purchase
 * through PurchaseManager.recordPurchase with its signature, first product id, order id and
 * developer payload.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import com.android.billingclient.api.Purchase;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class SendPurchaseTask implements Runnable {
    final Purchase purchase;

    SendPurchaseTask(Purchase purchase) {this.purchase = purchase;}

    @Override
    public void run() {
        // A purchase with no product ids is skipped, because get(0) would throw on an empty list.
        if (purchase.getProducts().size() > 0) {
            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 113), StringDecryptor.decryptSeededFirst((byte) 113, new byte[]{}, new byte[]{})
                    + purchase.getProducts().get(0));

            String jsonPurchase = purchase.getOriginalJson();

            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 113), StringDecryptor.decryptSeededFirst((byte) 113, new byte[]{}, new byte[]{}) + jsonPurchase);

            // Only the first product id is passed, even if the purchase lists several.
            PurchaseManager.recordPurchase(jsonPurchase, purchase.getSignature(), purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }
}
