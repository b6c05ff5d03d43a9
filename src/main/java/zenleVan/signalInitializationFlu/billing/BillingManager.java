package zenleVan.signalInitializationFlu.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import zenleVan.signalInitializationFlu.callback.HttpUtil;
import zenleVan.signalInitializationFlu.callback.StringResponseCallback;
import zenleVan.signalInitializationFlu.callback.StringResultListener;
import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * The Play Billing wrapper: one billing client for the app, the listeners registered for an activity (each under
 * the activity's tag), the in-app and subscription product id lists, purchase flows, acknowledge and consume, and
 * the server check of a subscription (an OAuth token from the service account, then the purchases API).
 */
public class BillingManager {
    private static final String TAG = BillingManager.class.getSimpleName();

    /** The Google Play Developer API root that the subscription check asks. */
    public static String apiBase = "https://androidpublisher.googleapis.com/androidpublisher/v3";

    public static final List<BillingListener> listeners = new ArrayList<>();
    public static BillingClient billingClient;

    public static boolean verboseLogging = false;
    public static boolean debugMode = false;
    public static boolean debugEnabled = false;
    public static boolean autoAcknowledge = true;
    public static boolean ignorePurchases = false;

    /** In-app product ids (the same list under both names). */
    public static List<String> productIds = new ArrayList<>();
    public static List<String> primaryProductIds = productIds;
    /** Subscription ids (the same list under both names). */
    public static List<String> subscriptionIds = new ArrayList<>();
    public static List<String> secondaryProductIds = subscriptionIds;

    private final PurchaseUpdateListener purchaseUpdateListener;

    public BillingManager(Activity activity, List<String> inAppIds, List<String> subsIds) {
        BillingStore.init(activity);
        productIds = inAppIds;
        primaryProductIds = inAppIds;
        subscriptionIds = subsIds;
        secondaryProductIds = subsIds;
        purchaseUpdateListener = new PurchaseUpdateListener(this);
        purchaseUpdateListener.tag = getActivityTag(activity);
        billingClient = BillingClient.newBuilder(activity)
                .setListener(purchaseUpdateListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }

    /** Registers the listener for the activity's purchases. */
    public void addListener(Activity activity, BillingListener listener) {
        listener.type = getActivityTag(activity);
        listeners.add(listener);
    }

    public void startConnection(Activity activity) {
        billingClient.startConnection(new BillingSetupListener(this, getActivityTag(activity)));
    }

    /** Drops the activity's listeners. */
    public void unbind(Activity activity) {
        String tag = getActivityTag(activity);
        for (Iterator<BillingListener> it = listeners.iterator(); it.hasNext(); ) {
            if (tag.equals(it.next().type)) {
                it.remove();
            }
        }
    }

    public static void shutdown() {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
        listeners.clear();
    }

    public static void log(String message) {
        Logger.info(TAG, message);
    }

    public static void logDebug(String message) {
        Logger.debug(TAG, message);
    }

    public String getActivityTag(Activity activity) {
        return activity.getClass().getName();
    }

    public String resolveContext(Activity activity) {
        return getActivityTag(activity);
    }

    public String getPurchaseStore(Activity activity) {
        return getActivityTag(activity);
    }

    /** Subscriptions are the ids in the subscription list; every other id is an in-app product. */
    public String resolveProductType(String productId) {
        return subscriptionIds.contains(productId) ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
    }

    public String getProductType(String productId) {
        return resolveProductType(productId);
    }

    public String getProductName(String productId) {
        return productId;
    }

    public static Map<String, String> getPendingPurchases() {
        return BillingStore.loadPendingMap();
    }

    public static void savePendingPurchases(Map<String, String> pending) {
        BillingStore.savePendingMap(pending);
    }

    private boolean ready() {
        return billingClient != null && billingClient.isReady();
    }

    // ---- product details

    /** Details of every in-app product, to the listeners registered under the tag. */
    public void queryInAppDetails(String tag) {
        new ProductListQueryTask(this, tag, BillingClient.ProductType.INAPP).run();
    }

    /** Details of every subscription, to the listeners registered under the tag. */
    public void querySubscriptionDetails(String tag) {
        new ProductListQueryTask(this, tag, BillingClient.ProductType.SUBS).run();
    }

    public void queryInAppDetailsAsync(Activity activity, BillingListener listener) {
        new ProductQueryTask(this, listener, BillingClient.ProductType.INAPP).run();
    }

    public void querySubscriptionDetailsAsync(Activity activity, BillingListener listener) {
        new ProductQueryTask(this, listener, BillingClient.ProductType.SUBS).run();
    }

    /** Details of one product, to the given listener. */
    public void queryProductDetails(Activity activity, String productType, String productId, ProductDetailsResponseListener listener) {
        new SingleProductQueryTask(this, productId, productType, listener).run();
    }

    // ---- owned purchases

    public void queryPurchasesAsync(String tag, PurchasesResponseListener listener) {
        if (billingClient != null) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build(), listener);
        }
    }

    /** Owned in-app purchases; false when billing is not connected. */
    public boolean queryPurchasesAsync(Activity activity, PurchasesResponseListener listener) {
        return queryOwned(BillingClient.ProductType.INAPP, listener);
    }

    public boolean queryPurchases(Activity activity, PurchasesResponseListener listener) {
        return queryOwned(BillingClient.ProductType.INAPP, listener);
    }

    public boolean queryProductsAsync(Activity activity, PurchasesResponseListener listener) {
        return queryOwned(BillingClient.ProductType.INAPP, listener);
    }

    /** Owned subscriptions; false when billing is not connected, and the caller restores from the cache. */
    public boolean tryCachedRestore(Activity activity, PurchasesResponseListener listener) {
        return queryOwned(BillingClient.ProductType.SUBS, listener);
    }

    private boolean queryOwned(String productType, PurchasesResponseListener listener) {
        if (!ready()) {
            return false;
        }
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), listener);
        return true;
    }

    /**
     * Settles owned purchases found for the tag: a paid one that a listener leaves unhandled is consumed,
     * one not yet acknowledged is acknowledged.
     */
    public void handlePurchases(String tag, String productType, List<Purchase> purchases) {
        if (purchases == null || ignorePurchases) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            boolean handled = true;
            for (BillingListener l : new ArrayList<>(listeners)) {
                if (tag.equals(l.type) && !l.isPurchaseHandled(productType, purchase, true)) {
                    handled = false;
                }
            }
            if (!handled) {
                consumePurchase(tag, purchase);
            } else if (autoAcknowledge && !purchase.isAcknowledged()) {
                acknowledgePurchase(tag, purchase);
            }
        }
    }

    public void logPurchaseList(String tag, String productType, List<Purchase> purchases) {
        handlePurchases(tag, productType, purchases);
    }

    public void syncPurchases(String tag, String productType, List<Purchase> purchases) {
        handlePurchases(tag, productType, purchases);
    }

    public void consumePurchase(String tag, Purchase purchase) {
        if (billingClient != null) {
            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                    new ConsumeListener(this, tag, purchase));
        }
    }

    public void acknowledgePurchase(String tag, Purchase purchase) {
        if (billingClient != null) {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build(), new AcknowledgeListener(this, tag, purchase));
        }
    }

    /** Completes an owned purchase: it is consumed. */
    public void finishPurchase(Activity activity, Purchase purchase) {
        consumePurchase(getActivityTag(activity), purchase);
    }

    /** Hands a purchase to the listeners once the store lists its token as owned; else it fails as a purchase update. */
    public void handlePurchase(Activity activity, final Purchase purchase) {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(resolveProductType(purchase.getProducts().get(0))).build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> owned) {
                for (Purchase stored : owned) {
                    if (stored.getPurchaseToken().equals(purchase.getPurchaseToken())) {
                        purchaseUpdateListener.onPurchasesUpdated(billingResult, Collections.singletonList(stored));
                        return;
                    }
                }
                purchaseUpdateListener.onPurchasesUpdated(billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK ? billingResult
                        : BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_NOT_OWNED).build(), null);
            }
        });
    }

    // ---- purchase flows

    /**
     * Starts the purchase flow of a product. A subscription bought while another one of the list is owned
     * replaces that one.
     */
    public void launchPurchase(final Activity activity, final String productId) {
        if (!BillingClient.ProductType.SUBS.equals(resolveProductType(productId))) {
            queryProductDetails(activity, BillingClient.ProductType.INAPP, productId,
                    new ProductPurchaseListener(this, BillingClient.ProductType.INAPP, activity, productId));
            return;
        }
        if (!queryOwned(BillingClient.ProductType.SUBS, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                for (Purchase owned : purchases) {
                    if (owned.getProducts().size() > 0 && subscriptionIds.contains(owned.getProducts().get(0))) {
                        new SubscriptionReplacementListener(BillingManager.this, activity, subscriptionIds,
                                Collections.nCopies(subscriptionIds.size(), productId)).onQueryPurchasesResponse(billingResult, purchases);
                        return;
                    }
                }
                queryProductDetails(activity, BillingClient.ProductType.SUBS, productId,
                        new ProductPurchaseListener(BillingManager.this, BillingClient.ProductType.SUBS, activity, productId));
            }
        })) {
            for (BillingListener l : new ArrayList<>(listeners)) {
                l.onProductQueried(BillingEvent.CLIENT_UNAVAILABLE, l.type.equals(getActivityTag(activity)));
            }
        }
    }

    /** Replaces the owned subscription with the given one (the owned one again when none is given). */
    public void handlePurchase(Activity activity, Purchase owned, String newProductId) {
        String productId = newProductId != null ? newProductId
                : owned.getProducts().size() > 0 ? owned.getProducts().get(0) : null;
        if (productId != null) {
            queryProductDetails(activity, BillingClient.ProductType.SUBS, productId,
                    new SubscriptionPurchaseListener(this, owned, activity, productId));
        }
    }

    // ---- server check of a subscription

    /** Fetches an access token for the service account JSON, off the UI thread. */
    public void verifyPurchase(String credentialsJson, StringCallback callback) {
        new Thread(new TokenFetcher(this, credentialsJson, callback)).start();
    }

    public void submitPurchase(String credentialsJson, StringCallback callback) {
        verifyPurchase(credentialsJson, callback);
    }

    /** Asks the purchases API for the subscription's state; the answer's JSON goes to the listener. */
    public static void verifyPurchase(Context context, String productId, String purchaseToken, String accessToken,
                                      final StringResultListener listener) throws IOException {
        Request request = new Request.Builder()
                .url(apiBase + "/applications/" + context.getPackageName() + "/purchases/subscriptions/"
                        + productId + "/tokens/" + purchaseToken)
                .header("Authorization", "Bearer " + accessToken)
                .build();
        HttpUtil.enqueueAsync(request, new StringResponseCallback(listener));
    }

    /** The purchase's JSON with the server's fields laid over it. */
    public static JSONObject mergePurchaseData(JSONObject purchase, JSONObject server) throws JSONException {
        JSONObject merged = new JSONObject(purchase.toString());
        for (Iterator<String> keys = server.keys(); keys.hasNext(); ) {
            String key = keys.next();
            merged.put(key, server.get(key));
        }
        return merged;
    }
}
