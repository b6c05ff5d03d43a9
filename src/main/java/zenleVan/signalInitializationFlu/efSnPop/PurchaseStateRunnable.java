/*
 * Acts on a purchase according to its Play Billing state. A purchased item is acknowledged through
 * PurchaseManager, and then a ConsumeTask built from this runnable is posted to the listener's UI
 * executor. A pending item is tracked in analytics, marked in the shared StringBuffer and reported
 * to the failure callback. Any other state leaves everything unchanged.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import com.android.billingclient.api.Purchase;

import app.codec.StringDecryptor;

import zenleVan.customPr.liteOverheadIteration.AnalyticsClient;

class PurchaseStateRunnable implements Runnable {
    final BillingPurchaseListener listener;
    final Purchase purchase;
    final String productId;
    /**
     * Supplied by the caller, so text appended here is visible to whoever created this runnable.
     */
    final StringBuffer buffer;

    PurchaseStateRunnable(BillingPurchaseListener listener, Purchase purchase, String productId, StringBuffer buffer) {
        this.listener = listener;
        this.purchase = purchase;
        this.productId = productId;
        this.buffer = buffer;
    }

    @Override
    public void run() {
        // Acknowledgement is requested before the consume step is scheduled on the UI thread.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            PurchaseManager.acknowledgePurchase(purchase);
            listener.uiExecutor.runOnUiThread(new ConsumeTask(this));
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            // A pending purchase is recorded and reported to the failure callback with its state.
            AnalyticsClient.trackEvent(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -43, new byte[]{}), purchase.getOrderId());
            AnalyticsClient.trackEvent(StringDecryptor.decryptSeededFirst((byte) -43, new byte[]{}, new byte[]{}), productId);
            buffer.append(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -43, new byte[]{}));
            // The failure callback receives the numeric purchase state as its code rather than -1.
            PurchaseManager.notifyFailure(purchase.getPurchaseState(), StringDecryptor.decryptSeededFirst((byte) -43, new byte[]{}, new byte[]{}));
        }
    }
}
