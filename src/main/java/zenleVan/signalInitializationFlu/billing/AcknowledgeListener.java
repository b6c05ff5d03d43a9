/*
 * Handles the Play Billing reply to acknowledging one purchase and passes the outcome to every
 * listener in the shared static BillingManager.listeners collection. On success each listener gets
 * onPurchaseUpdated with the purchase. On failure each listener gets onError with
 * ACKNOWLEDGE_FAILED, and the response code and debug message are logged when
 * BillingManager.debugEnabled is set.
 */
package zenleVan.signalInitializationFlu.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.Iterator;

import app.codec.StringDecryptor;

/**
 * The tag is compared with each listener's type, so the flag passed to a listener is true only for
 * the listener whose type matches.
 */
class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    final BillingManager billingManager;
    private String tag;
    private Purchase purchase;

    public AcknowledgeListener(BillingManager billingManager, String tag, Purchase purchase) {
        this.billingManager = billingManager;
        this.tag = tag;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Only OK counts as success; every other response code takes the error branch.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Iterator iterator = BillingManager.listeners.iterator();

            while(iterator.hasNext()) {
                BillingListener listener = (BillingListener)iterator.next();
                listener.onPurchaseUpdated(this.purchase, listener.type.equals(this.tag));
            }
        } else {
            Iterator iterator = BillingManager.listeners.iterator();

            while(iterator.hasNext()) {
                BillingListener listener = (BillingListener)iterator.next();
                // This guards get(0): a purchase with no products reports an empty product name
                // instead of throwing.
                if (purchase.getProducts().size() > 0) {
                    listener.onError(BillingEvent.ACKNOWLEDGE_FAILED, billingResult, listener.type.equals(this.tag), this.billingManager.getProductName(purchase.getProducts().get(0)));
                } else {
                    listener.onError(BillingEvent.ACKNOWLEDGE_FAILED, billingResult, listener.type.equals(this.tag), "");
                }
            }

            if (BillingManager.debugEnabled) {
                BillingManager.logDebug(StringDecryptor.decryptSeededFirst((byte)-83,new byte[]{},new byte[]{}) + billingResult.getResponseCode() + StringDecryptor.decryptSeededFirst((byte)-83, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage());
            }
        }

    }
}
