/*
 * Decides what to do with one purchase and its details JSON, using shared static state on
 * BillingActivity. A product that is pending and not yet consumed, and that is in the stored
 * product map, starts an asynchronous purchase query. That query flows through
 * PurchaseQueryListener to PurchaseListTask. Otherwise, if a billing service exists, a product
 * already in purchasedProducts has its data reported according to the details and its subscription
 * status, and is then removed from that set. Any other product goes to the billing service's
 * handlePurchase. Exceptions are reported as failure code -1.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.logging.StringUtils;
import zenleVan.signalInitializationFlu.billing.BillingStore;

class PurchaseProcessor implements Runnable {
    /**
     * Throughout this class the first product ID of this purchase is the key for every set and map
     * lookup.
     */
    final Purchase purchase;
    /**
     * Read only on the purchasedProducts path, for one string field and by isSubscriptionActive.
     */
    final JSONObject details;

    PurchaseProcessor(Purchase purchase, JSONObject details) {
        this.purchase = purchase;
        this.details = details;
    }

    @Override
    public void run() {
        try {
            // If either set is null, or the product is not pending, or it is already consumed,
            // control falls to the else branch.
            if (BillingActivity.pendingPurchases != null && BillingActivity.pendingPurchases.contains(this.purchase.getProducts().get(0)) && BillingActivity.consumedProducts != null && !BillingActivity.consumedProducts.contains(this.purchase.getProducts().get(0))) {
                Map productMap = BillingStore.loadProductMap();
                Iterator keyIterator = productMap.keySet().iterator();

                while(keyIterator.hasNext()) {
                    String productId = (String)keyIterator.next();
                    Logger.info(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113), StringDecryptor.decryptSeededFirst((byte)113, new byte[0], new byte[0]) + productId + StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113) + (String)productMap.get(productId));
                }

                // When the product is not in the stored map, this branch ends with no query and no
                // callback of any kind.
                if (productMap.containsKey(this.purchase.getProducts().get(0))) {
                    Logger.info(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113) + (String)this.purchase.getProducts().get(0));
                    // The stored product is checked against the purchases the billing service reports
                    boolean queryStarted = BillingActivity.billingService.queryPurchases(BillingActivity.hostActivity, new PurchaseQueryListener(this, productMap));
                    // A false return means no response will arrive, so failure is reported here
                    // instead.
                    if (!queryStarted) {
                        Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113), StringDecryptor.decryptSeededFirst((byte)113, new byte[0], new byte[0]));
                        BillingActivity.notifyFailure(-1, StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113));
                    }
                }
            } else {
                Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113));
                // With no billing service, this branch only logs and notifies nobody.
                if (BillingActivity.billingService != null) {
                    try {
                        Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113) + (String)this.purchase.getProducts().get(0));
                        // A null purchasedProducts set throws here, and the inner catch turns that
                        // into failure -1.
                        if (BillingActivity.purchasedProducts.contains(this.purchase.getProducts().get(0))) {
                            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113) + (String)this.purchase.getProducts().get(0));
                            boolean subscriptionActive = BillingActivity.isSubscriptionActive(this.details);
                            String detailValue = this.details.optString(StringDecryptor.decryptSeededFirst((byte)113, new byte[0], new byte[0]));
                            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113), StringDecryptor.decryptSeededFirst((byte)113, new byte[0], new byte[0]) + detailValue);
                            // A blank value skips the subscription check entirely and always
                            // reports purchase data followed by done.
                            if (!StringUtils.isBlank(detailValue)) {
                                Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113), StringDecryptor.decryptSeededFirst((byte)113, new byte[0], new byte[0]) + subscriptionActive);
                                // The stored value is cleared only when the subscription is
                                // inactive and the field equals a fixed decoded constant.
                                if (!subscriptionActive && StringDecryptor.decryptWithSeed(new byte[0], (byte)113, new byte[0]).equals(detailValue)) {
                                    BillingStore.storeValue("");
                                }

                                // An inactive subscription with a non-blank field reports nothing,
                                // so callers get neither purchase data nor done.
                                if (subscriptionActive) {
                                    Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113), StringDecryptor.decryptSeededFirst((byte)113, new byte[0], new byte[0]) + (String)this.purchase.getProducts().get(0));
                                    BillingActivity.notifyPurchaseData((String)this.purchase.getProducts().get(0), this.purchase.getOrderId(), this.purchase.getDeveloperPayload());
                                    BillingActivity.notifyDone();
                                }
                            } else {
                                Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113), StringDecryptor.decryptWithSeed(new byte[0], (byte)113, new byte[0]) + (String)this.purchase.getProducts().get(0));
                                Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113) + this.purchase.getOrderId());
                                Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113) + this.purchase.getDeveloperPayload());
                                BillingActivity.notifyPurchaseData((String)this.purchase.getProducts().get(0), this.purchase.getOrderId(), this.purchase.getDeveloperPayload());
                                BillingActivity.notifyDone();
                                Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113), StringDecryptor.decryptSeededFirst((byte)113, new byte[0], new byte[0]) + (String)this.purchase.getProducts().get(0));
                            }

                            // Reached after either branch finishes without an exception. A later
                            // run for the same product then takes the handlePurchase path.
                            BillingActivity.purchasedProducts.remove(this.purchase.getProducts().get(0));
                            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113));
                        } else {
                            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113) + (String)this.purchase.getProducts().get(0));
                            // Products not yet in purchasedProducts are passed to the billing
                            // service for handling.
                            BillingActivity.billingService.handlePurchase(BillingActivity.hostActivity, this.purchase);
                        }
                    } catch (Exception e) {
                        // The inner catch covers only the purchasedProducts path and reports the
                        // exception message with code -1.
                        Logger.info(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113), e.getMessage());
                        BillingActivity.notifyFailure(-1, e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            // The outer catch covers the pending path and lookups made before the inner try. For
            // example, an empty product list throws on get(0) and ends here as failure -1.
            BillingActivity.notifyFailure(-1, e.getMessage());
            Logger.info(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)113), e.getMessage());
        }

    }
}
