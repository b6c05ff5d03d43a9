/*
 * Reacts to the outcome of connecting the billing client, and the tag marks which listeners the
 * connection belongs to, because each listener compares its own type with it. On success it tells
 * every registered BillingListener that billing was refreshed, then starts the in-app details,
 * subscription details and existing-purchases queries for that tag. On failure it logs the
 * response code and debug message and reports a SETUP error to every listener.
 */
package zenleVan.signalInitializationFlu.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class BillingSetupListener implements BillingClientStateListener {

    /**
     * Used only on success, to start the follow-up queries.
     */
    final BillingManager manager;
    /**
     * Compared with each listener's type to build the ownership flag passed to every callback.
     */
    final String tag;

    BillingSetupListener(BillingManager manager, String tag) {
        this.manager = manager;
        this.tag = tag;
    }


    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect is reported through onInitialized, not onError, and nothing here
        // reconnects.
        for (BillingListener l: BillingManager.listeners) {
            l.onInitialized();

        }

        BillingManager.log(StringDecryptor.decryptSeededFirst((byte) -110,new byte[]{},new byte[]{}));
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Logger.debug(StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte) -110),StringDecryptor.decryptWithSeed(new byte[]{},(byte) -110,new byte[]{}));
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (BillingListener l: BillingManager.listeners){
                // Each listener gets true only when its type equals this tag, so listeners of
                // other tags hear of the refresh but can ignore it.
                l.onRefreshed(l.type.equals(tag));


            }
            // The three queries start one after another without waiting on each other, and each
            // result arrives in its own callback.
            manager.queryInAppDetails(tag);
            manager.querySubscriptionDetails(tag);
            manager.queryPurchasesAsync(tag, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                    manager.handlePurchases(tag,StringDecryptor.decryptWithSeed(new byte[]{},(byte) -91,new byte[]{}),purchases);
                }
            });
        } else {
            BillingManager.log(StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte) -110)+billingResult.getResponseCode());
            BillingManager.log(StringDecryptor.decryptSeededFirst((byte) -110,new byte[]{},new byte[]{})+billingResult.getDebugMessage());
            for (BillingListener l: BillingManager.listeners){
                // A setup failure has no product type, so null is passed.
                l.onError(BillingEvent.SETUP,billingResult,l.type.equals(tag),null);
            }
        }
    }
}
