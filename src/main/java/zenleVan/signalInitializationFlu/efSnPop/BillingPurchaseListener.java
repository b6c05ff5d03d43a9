/*
 * Receives Google Play Billing callbacks through the BillingListener base and turns them into log
 * lines, analytics events and notifications on sourceDefaRe. Most of the work happens in
 * shouldConsume. For a purchased or pending purchase it records a step event, starts a product
 * details query with a PurchaseFlowCallback, and then branches on the product type. One type
 * stores the purchase JSON in the BillingStore product map and posts a PurchaseStateRunnable; the
 * other submits a RetryPurchaseTask. onConsumed later removes the product id from that same map,
 * and onRefreshed marks billing ready and starts a restore.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import cymeLia.subsMem.fontUpdate.HostActivity;

import app.codec.StringDecryptor;

import zenleVan.customPr.liteOverheadIteration.AnalyticsClient;
import zenleVan.customPr.liteOverheadIteration.DailyTaskManager;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.billing.BillingListener;
import zenleVan.signalInitializationFlu.billing.BillingStore;
import zenleVan.signalInitializationFlu.billing.BillingEvent;

/**
 * Every callback reads or writes the shared sourceDefaRe object; the listener's own state is only
 * the host activity held below.
 */
class BillingPurchaseListener extends BillingListener {

    /**
     * The host activity serves as the executor for posted Runnables and is also passed to
     * queryProductDetails and restoreIfNeeded.
     */
    HostActivity uiExecutor;

    public BillingPurchaseListener(HostActivity uiExecutor) {
        this.uiExecutor = uiExecutor;
    }

    /**
     * Turns a Purchase state code into a log label. In Play Billing, 0, 1 and 2 are
     * UNSPECIFIED_STATE, PURCHASED and PENDING; any other code falls through to the return after
     * the switch.
     */
    private String purchaseStateName(int state) {
        switch (state) {
            case 0:
                return StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{});
            case 1:
                return StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{});
            case 2:
                return StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44);
        }
        return StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{});
    }

    @Override
    public void onProductDetailsLoaded(@NonNull String productType, @NonNull List<ProductDetails> productDetailsList, boolean isMine) {
        // Product details requested by another listener are ignored here.
        if(!isMine)
            return;

        // The list is checked for null even though it is annotated @NonNull; a null list is logged
        // and nothing is forwarded.
        if(productDetailsList==null){
            sourceDefaRe.log(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
            return;
        }
        // tags holds only the product type between two labels, and it is logged once after the
        // loop.
        StringBuffer tags = new StringBuffer();
        sourceDefaRe.log(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44)+productDetailsList.size());
        sourceDefaRe.log(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{})+productDetailsList.toString());
        tags.append(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{})+productType+ StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{}));
        // Each ProductDetails is forwarded on its own, in list order; an empty list forwards
        // nothing but still logs a size of 0.
        for(int i = 0 ;i<productDetailsList.size();i++){
            ProductDetails productDetails = productDetailsList.get(i);
            sourceDefaRe.notifyProductDetails(productDetails);
        }
        sourceDefaRe.log(StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{})+ tags.toString());
    }

    @Override
    public void onConsumed(Purchase purchase, @NonNull String token, boolean isMine) {
        sourceDefaRe.log(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{})+token);
        // Each product id in the consumed purchase gets two analytics events, one purchase data
        // notification and removal from the stored map. For example, a purchase with products [a,
        // b] leads to two load/remove/save rounds.
        for(String productId : purchase.getProducts()){
            AnalyticsClient.trackEvent(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{}), productId);
            AnalyticsClient.trackEvent(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{}), purchase.getOrderId());
            sourceDefaRe.notifyPurchaseData(productId, purchase.getOrderId(), purchase.getDeveloperPayload());
            // The stored map is loaded fresh for each product, so each removal sees the save made
            // by the previous iteration.
            Map productMap = BillingStore.loadProductMap();
            productMap.remove(productId);
            BillingStore.saveProductMap(productMap);
        }
    }

    @Override
    public void onInitialized() {
        sourceDefaRe.log(StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean shouldConsume(@NonNull Purchase purchase, boolean isMine) {
        // tags collects a state label and a formatted product id, which are logged together at the
        // end.
        StringBuffer tags = new StringBuffer();
        // A purchase with no products is reported as failure -1 and skips all handling, but the
        // method still returns true.
        if (purchase.getProducts().size() == 0) {
            sourceDefaRe.notifyFailure(-1,
                    StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
        } else {
            // Only the first product id drives the type lookup, the details query and the storage;
            // any further products in a multi-product purchase are not handled here.
            String skuMainType = sourceDefaRe.billingService.getProductType(purchase.getProducts().get(0));
            // Despite its name, purchaseTime holds the purchase's original JSON. That JSON is what
            // gets stored in the product map and handed to the callbacks.
            String purchaseTime = purchase.getOriginalJson();
            String signatureOri = purchase.getSignature();
            String productId = purchase.getProducts().get(0);
            // PURCHASED and PENDING both enter this block, but PENDING can only reach the first
            // type branch below, because the second also requires PURCHASED.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED || purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                tags.append(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));

                DailyTaskManager.getInstance().recordStepEvent(productId);

                Logger.info(StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44) + skuMainType + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{}) + productId + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{}) + purchase.getPurchaseToken() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{}) + purchase.getDeveloperPayload());
                Logger.info(StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{}) + purchase.getOriginalJson());
                AnalyticsClient.trackEvent(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{}), productId);
                AnalyticsClient.trackEvent(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44), purchase.getOrderId());
                // The callback carries the type, purchase, id, JSON and signature so it can use
                // them when the details query delivers its result.
                PurchaseFlowCallback CB = new PurchaseFlowCallback(this, skuMainType, purchase, productId, purchaseTime, signatureOri);
                sourceDefaRe.billingService.queryProductDetails(uiExecutor, skuMainType, productId, CB);

                // The first type branch records productId -> JSON in the stored map, which
                // onConsumed removes again, and then posts the state update on the host activity.
                if (StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44).equals(skuMainType)) {
                    try {
                        Map snmap = BillingStore.loadProductMap();
                        snmap.put(productId, purchaseTime);
                        BillingStore.saveProductMap(snmap);
                        uiExecutor.post(new PurchaseStateRunnable(this,purchase,productId,tags));
                    } catch (Exception e) {
                        sourceDefaRe.notifyFailure(-1, e.getMessage());
                        Logger.info(StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}), e.getMessage());
                    }
                } else if (StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{}).equals(skuMainType) && (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)) {
                    Logger.info(StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}), StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}));
                    AnalyticsClient.trackEvent(StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}), productId);

                    AnalyticsClient.trackEvent(StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}), purchase.getOrderId());
                    try {
                        // With no billingService, failure -1 is reported instead of a submission;
                        // otherwise the RetryPurchaseTask is submitted under
                        // sourceDefaRe.accountTag.
                        if (sourceDefaRe.billingService != null)
                            sourceDefaRe.billingService.submitPurchase(sourceDefaRe.accountTag, new RetryPurchaseTask(this, productId, purchase, purchaseTime));
                        else
                            sourceDefaRe.notifyFailure(-1, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{}));
                    } catch (Exception e) {
                        sourceDefaRe.notifyFailure(-1, e.getMessage());
                        Logger.info( StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}), e.getMessage());
                    }
                }


            } else {
                // Any state other than PURCHASED or PENDING is reported with the raw state code as
                // the failure code.
                tags.append(StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}));
                sourceDefaRe.notifyFailure(purchase.getPurchaseState(),
                        StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}));
            }

            // The first product id is formatted into a decrypted format string using the default
            // locale.
            tags.append(String.format(Locale.getDefault(),
                    StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}),
                    purchase.getProducts().get(0)));
            sourceDefaRe.log(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44) + tags.toString());
        }
        // The method returns true on every path, including the empty-product and failure paths.
        return true;
    }

    @Override
    public void onPurchasesLoaded(@NonNull List<Purchase> list) {
        // A null list is logged and returns early; otherwise only the count is logged.
        if (list == null) {
            sourceDefaRe.log(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{}));
            return;
        }
        sourceDefaRe.log(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44)+list.size());
    }

    @Override
    public void onProductQueried(@NonNull BillingEvent billingEvent, boolean isMine) {
        sourceDefaRe.log(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{})+billingEvent.name());
    }

    @Override
    public boolean isPurchaseHandled(@NonNull String productType, @NonNull Purchase purchase, boolean isMine) {
        // A null purchase is logged and treated as handled by returning true.
        if (purchase == null) {
            sourceDefaRe.log(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
            return true;
        }
        StringBuffer tags = new StringBuffer();
        // The log line combines the product type, the full product list and the state label from
        // purchaseStateName.
        tags.append(StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}) + productType + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{}) + purchase.getProducts().toString() + StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}) + purchaseStateName(purchase.getPurchaseState()) + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44));
        sourceDefaRe.log(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{}) + tags.toString());
        // Returns false only when the first product id is already in consumedProducts. For
        // example, products [x] with x in the set gives false, while an empty product list gives
        // true.
        if (purchase.getProducts().size() > 0) {
            if (sourceDefaRe.consumedProducts.contains(purchase.getProducts().get(0))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRefreshed(boolean isMine) {
        sourceDefaRe.log(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{}));
        // billingReady is set before the connected task is posted and the restore starts, so both
        // see billing as ready.
        sourceDefaRe.billingReady = true;
        uiExecutor.post(new BillingConnectedTask(this));
        // Starts a restore through sourceDefaRe, passing the host activity.
        sourceDefaRe.restoreIfNeeded(uiExecutor);
    }

    @Override
    public void onPurchaseUpdated(Purchase purchase, boolean isMine) {


        // For each product, two analytics events and a purchase data notification are sent; unlike
        // onConsumed, the stored product map is left unchanged.
        for(String productId : purchase.getProducts()){
            AnalyticsClient.trackEvent(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44), productId);
            AnalyticsClient.trackEvent(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44), purchase.getOrderId());
            sourceDefaRe.log(StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}));
            sourceDefaRe.notifyPurchaseData(productId, purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }


    @Override
    public void onPurchaseAcknowledged(Purchase purchase) {
        sourceDefaRe.log(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{})+purchase.getOriginalJson());
        // Passes the acknowledged purchase on to sourceDefaRe after logging its JSON.
        sourceDefaRe.sendAcknowledgedPurchase(purchase);
    }

    @Override
    public void onError(@NonNull BillingEvent billingEvent, BillingResult billingResult, boolean isMine, String detail) {

        // Every error is logged with the event name, response code, debug message and detail
        // before any routing happens.
        sourceDefaRe.log(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44) + billingEvent.name() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{}) + billingResult.getResponseCode() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -44, new byte[]{}) + billingResult.getDebugMessage() + StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}) + detail);

        // Without a hostActivity no notification is sent; the error is only written to the debug
        // log.
        if (sourceDefaRe.hostActivity == null) {
            Logger.debug(StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}), StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}));
            return;
        }
        // INFO goes to notifyInfo, CANCEL to notifyCancelled, PURCHASE to notifyFailure, and QUERY
        // only to the debug log. Any event not listed does nothing beyond the earlier log.
        switch (billingEvent) {
            case INFO:
                sourceDefaRe.notifyInfo(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            case CANCEL:
                sourceDefaRe.notifyCancelled(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            case PURCHASE:
                sourceDefaRe.notifyFailure(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            case QUERY:
                Logger.debug(StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -44) + detail);
                break;
        }
    }

}
