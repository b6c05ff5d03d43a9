/*
 * Handles purchase updates pushed by the billing client. For an OK result with a list, it checks
 * every purchase against every registered listener. Purchases whose token already maps to the
 * marker in the pending map are skipped. Completed purchases owned by this tag are consumed or
 * acknowledged, depending on their resolved product type and the listener's choice. Pending
 * purchases are recorded in the pending map, which is then saved. Any other result is reported as
 * a PURCHASE error to every listener. The flags ignorePurchases, autoAcknowledge and
 * verboseLogging are static on BillingManager and are read on every call.
 */
package zenleVan.signalInitializationFlu.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;
import java.util.Map;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class PurchaseUpdateListener implements PurchasesUpdatedListener {

    final BillingManager manager;
    /**
     * The constructor leaves this unset, yet it is compared with each listener's type, so it must
     * be assigned before updates arrive for any listener to count as owner.
     */
    public String tag;

    PurchaseUpdateListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        BillingManager.log(StringDecryptor.decryptWithSeed(new byte[]{},(byte) 35,new byte[]{}) + billingResult.getResponseCode() + billingResult.getDebugMessage());
        // An OK result with a null list takes the error branch, so listeners see a PURCHASE error.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                for (BillingListener l: BillingManager.listeners) {
                    Map<String, String> pendingPurchases = BillingManager.getPendingPurchases();

                    // Skip purchases whose token is already recorded with this marker
                    if (StringDecryptor.decryptSeededFirst((byte) 35,new byte[]{},new byte[]{}).equals(pendingPurchases.get(purchase.getPurchaseToken()))) {
                        BillingManager.log(StringDecryptor.decryptSeededFirst((byte) 35,new byte[]{},new byte[]{}) + purchase.getSkus().toString());
                        continue;
                    }

                    boolean isMine = l.type.equals(tag);

                    // Every listener is asked, including ones that don't own the purchase, before
                    // ownership is checked.
                    boolean shouldConsume = l.shouldConsume(purchase,isMine);

                    // Only the owning listener acts on a completed purchase, and the SKU list must
                    // be non-empty. The first product alone decides the product type, so a
                    // purchase of products [A, B] is typed by A.
                    if (isMine && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().size() > 0) {
                        String productType = manager.resolveProductType(purchase.getProducts().get(0));

                        BillingManager.log(StringDecryptor.decryptSeededFirst((byte) 35,new byte[]{},new byte[]{}) + purchase.getProducts().toString() + StringDecryptor.decryptWithSeed(new byte[]{},(byte) 35,new byte[]{}) + productType);

                        // With ignorePurchases set, the purchase has already been logged but is
                        // neither consumed nor acknowledged.
                        if(BillingManager.ignorePurchases) continue;

                        // For this first product type the listener can choose to consume.
                        // Otherwise the purchase is acknowledged only when autoAcknowledge is on
                        // and it isn't already acknowledged.
                        if (StringDecryptor.decryptSeededFirst((byte) 35,new byte[]{},new byte[]{}).equals(productType)) {
                            if(shouldConsume){
                                BillingManager.log(StringDecryptor.decryptWithSeed(new byte[]{},(byte) 35,new byte[]{}));
                                manager.consumePurchase(tag, purchase);
                            }else{
                                if (BillingManager.autoAcknowledge && !purchase.isAcknowledged()) {
                                    BillingManager.log(StringDecryptor.decryptSeededFirst((byte) 35,new byte[]{},new byte[]{}) + productType);
                                    manager.acknowledgePurchase(tag, purchase);
                                }
                            }
                        } else if (StringDecryptor.decryptWithSeed(new byte[]{},(byte) 35,new byte[]{}).equals(productType)) {
                            if (BillingManager.autoAcknowledge && !purchase.isAcknowledged()) {
                                BillingManager.log(StringDecryptor.decryptSeededFirst((byte) 35,new byte[]{},new byte[]{}) + productType);
                                manager.acknowledgePurchase(tag, purchase);
                            }
                        }
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        Map<String, String> pending = BillingManager.getPendingPurchases();
                        String purchaseToken = purchase.getPurchaseToken();
                        // The stored value is the same marker the skip check above compares
                        // against.
                        pending.put(purchaseToken,StringDecryptor.decryptSeededFirst((byte) 35,new byte[]{},new byte[]{}));
                        BillingManager.savePendingPurchases(pending);
                        Logger.info(StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte) 35),StringDecryptor.decryptWithSeed(new byte[]{},(byte) 35,new byte[]{}) + purchase.getSkus().toString());
                        BillingManager.log(StringDecryptor.decryptSeededFirst((byte) 35,new byte[]{},new byte[]{}) + purchase.getSkus().toString());
                    }
                }
            }
        } else {
            // verboseLogging gates only the log, and the error still reaches every listener.
            if (BillingManager.verboseLogging) BillingManager.log(StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte) 35)+billingResult.getResponseCode()+StringDecryptor.decryptWithSeed(new byte[]{},(byte) 35,new byte[]{})+billingResult.getDebugMessage());

            for (BillingListener l: BillingManager.listeners){
                l.onError(BillingEvent.PURCHASE, billingResult, l.type.equals(tag), null);
            }

        }
    }
}
