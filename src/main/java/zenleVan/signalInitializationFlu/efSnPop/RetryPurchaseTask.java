/*
 * Handles the result of a string request made during purchase handling. On failure, the error text
 * goes to the failure callback with code -1. On success, the payload is stored in
 * PurchaseManager.lastPayload and passed, with the purchase token and product type, to
 * BillingManager.verifyPurchase. The verification result arrives through a PurchaseCallback that
 * wraps this object.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import com.android.billingclient.api.Purchase;

import java.io.IOException;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.billing.BillingManager;
import zenleVan.signalInitializationFlu.billing.StringCallback;
import zenleVan.signalInitializationFlu.logging.Logger;

class RetryPurchaseTask implements StringCallback {
    final BillingPurchaseListener listener;
    final String productType;
    final Purchase purchase;
    final String orderId;

    RetryPurchaseTask(BillingPurchaseListener listener, String productType, Purchase purchase, String orderId) {
        this.listener = listener;
        this.productType = productType;
        this.purchase = purchase;
        this.orderId = orderId;
    }

    @Override
    public void onFailure(String error) {
        Logger.debug(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -43, new byte[]{}), StringDecryptor.decryptSeededFirst((byte) -43, new byte[]{}, new byte[]{}) + error);
        PurchaseManager.notifyFailure(-1, error);
    }

    @Override
    public void onSuccess(String payload) {
        // Stored in a shared static field before verification, so it replaces any earlier payload.
        PurchaseManager.lastPayload = payload;
        Logger.info(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -43, new byte[]{}), StringDecryptor.decryptSeededFirst((byte) -43, new byte[]{}, new byte[]{}) + PurchaseManager.lastPayload);
        try {
            // Verification runs with the listener's UI executor. An IOException thrown here is
            // reported with code -1 and its message.
            BillingManager.verifyPurchase(listener.uiExecutor, productType, purchase.getPurchaseToken(), PurchaseManager.lastPayload, new PurchaseCallback(this));
        } catch (IOException exception) {
            Logger.info(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -43, new byte[]{}), exception.getMessage());
            PurchaseManager.notifyFailure(-1, exception.getMessage());
        }
    }
}
