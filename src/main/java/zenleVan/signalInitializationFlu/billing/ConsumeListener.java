/*
 * Takes the Play Billing result of one consume request and passes it to every listener in
 * BillingManager.listeners. On success it calls onConsumed, otherwise it calls onError with
 * BillingEvent.CONSUME, and it also logs when BillingManager.debugMode is set. Each listener is
 * told whether its type matches the tag given at construction.
 */
package zenleVan.signalInitializationFlu.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import java.util.Iterator;

import app.codec.StringDecryptor;

class ConsumeListener implements ConsumeResponseListener {
    final BillingManager owner;
    private Purchase purchase;
    private String tag;

    public ConsumeListener(BillingManager owner, String tag, Purchase purchase) {
        this.owner = owner;
        this.tag = tag;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Only the OK response code counts as success, and any other code takes the error branch.
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Iterator iterator = BillingManager.listeners.iterator();

            while(iterator.hasNext()) {
                BillingListener listener = (BillingListener)iterator.next();
                // isMine is true when this listener's type equals the tag, and a listener whose
                // type is null throws here.
                listener.onConsumed(this.purchase, purchaseToken, listener.type.equals(this.tag));
            }
        } else {
            Iterator errorIterator = BillingManager.listeners.iterator();

            while(errorIterator.hasNext()) {
                BillingListener listener = (BillingListener)errorIterator.next();
                // Consume errors carry no detail string, so null is passed.
                listener.onError(BillingEvent.CONSUME, billingResult, listener.type.equals(this.tag), null);
            }

            // The log line joins the response code and debug message between two strings produced
            // by StringDecryptor.
            if(BillingManager.debugMode) {
                BillingManager.log(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -107, new byte[]{}) + billingResult.getResponseCode() + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -107) + billingResult.getDebugMessage());
            }
        }

    }
}
