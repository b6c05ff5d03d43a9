/*
 * Connects a host activity to a Google Play billing service and reports outcomes back through
 * posted tasks and native methods. Public entry points such as initBilling, connectBilling,
 * startRestore, queryPurchase, registerPending, scheduleHook and processPurchase first check that
 * hostActivity is set and that checkPlayServices has marked services available, and then hand a
 * task to the UI thread. Results come back through the notify helpers, which post task objects via
 * hostActivity.postTask. All state is static and shared: the activity, the BillingManager, product
 * lists, and flags that coordinate price loading and restore. checkPlayServices and initBilling
 * must run before the other entry points do anything beyond logging or reporting an error.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import cymeLia.subsMem.fontUpdate.ActivityHolder;
import cymeLia.subsMem.fontUpdate.HostActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.DeviceInfo;
import zenleVan.audioIter.networkPlacementLevel.cache.CryptoUtil;
import zenleVan.signalInitializationFlu.billing.BillingManager;
import zenleVan.signalInitializationFlu.billing.BillingStore;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.logging.StringUtils;

@SuppressLint("NamingConventionWarning")
public class sourceDefaRe {

    static boolean subsPricesLoaded = false;
    static BillingResult lastBillingResult = null;

    /**
     * Set to true by checkPlayServices and never set back to false here, so one successful check
     * keeps every guarded entry point open, even across resetState.
     */
    private static boolean servicesAvailable = false;

    static CountDownLatch priceQueryLatch;

    static boolean billingReady = false;

    static boolean inAppPricesLoaded = false;

    static String accountTag = "";
    static BillingManager billingService;
    /**
     * resetState clears pendingPurchases, consumedProducts and queuedProducts and sets them to
     * null, so code that runs after a reset must not assume they exist.
     */
    static List<String> pendingPurchases = new ArrayList<>();
    static List<String> consumedProducts = new ArrayList<>();

    static List<String> queuedProducts = new ArrayList<>();
    /**
     * Returns false and does not read any of its arguments.
     */
    public static boolean handleActivityResult(int requestCode, int resultCode,
                                               Intent data) {
        return false;
    }
    /**
     * Filled by restorePurchases with the products of a cached subscription that is still active;
     * checkRestoreResult treats a size of zero as nothing restored. resetState leaves this list in
     * place.
     */
    static List<String> purchasedProducts = new ArrayList<>();

    static String lastPayload = "";

    /**
     * Assigned in initBilling; the notify helpers dereference it without a null check, so they
     * must not run before initBilling stores it.
     */
    static HostActivity hostActivity;
    /**
     * Stores the held activity before the services check, so that notifyCancelled can post through
     * it when services are unavailable; with no activity it only logs and returns.
     */
    public static void initBilling() {
        Logger.warn(logTag, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124));

        // The cast throws ClassCastException if the holder returns an activity that is not a
        // HostActivity.
        HostActivity activity = (HostActivity) ActivityHolder.getHostActivity();
        hostActivity = activity;
        if (hostActivity == null) {
            Logger.debug(logTag, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{},
                    (byte) -124));
            return;
        }

        if (!servicesAvailable) {
            notifyCancelled(-1, StringDecryptor
                    .decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124));
            return;
        }
        // Billing setup runs as a BillingSetupTask on the UI thread, not on the caller's thread.
        activity.runOnUiThread(new BillingSetupTask());
    }


    /**
     * Same guards as the other entry points; a failed services check reports through
     * notifyUnavailable, and the request string is passed unchanged to an EntryRecordTask on the
     * UI thread.
     */
    public static void scheduleHook(String request) {
        if (hostActivity == null) {
            Logger.debug(logTag, StringDecryptor
                    .decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124));
            return;
        }

        if (!servicesAvailable) {
            notifyUnavailable(-1, StringDecryptor
                    .decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124));

            return;
        }

        Logger.debug(logTag, StringDecryptor.decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{}));

        hostActivity.runOnUiThread(new EntryRecordTask(request));
    }



    static native void psString(int code, String message);
    /**
     * Starts price loading at most once until resetState clears priceLoadStarted: the first call
     * sets the flag before posting PriceLoadTask, so a second call, even one made before that task
     * runs, only logs and returns.
     */
    public static void connectBilling() {
        if (hostActivity == null) {
            Logger.debug(logTag, StringDecryptor
                    .decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124));
            return;
        }
        if (!servicesAvailable) {
            notifyWarning(-1, StringDecryptor
                    .decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124));

            return;
        }

        if (priceLoadStarted) {
            Logger.debug(logTag, StringDecryptor.decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{}));

            return;
        }

        priceLoadStarted = true;
        Logger.debug(logTag, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}));

        hostActivity.runOnUiThread(new PriceLoadTask());
    }

    static boolean noSubsFound = false;
    /**
     * Restore runs as a ReloadTask on the UI thread; when services are unavailable the failure
     * goes through notifyError, the same path as a restore that finds nothing.
     */
    public static void startRestore() {
        Logger.debug(logTag, StringDecryptor.decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{}));

        if (hostActivity == null) {
            Logger.debug(logTag, StringDecryptor
                    .decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124));
            return;
        }

        if (!servicesAvailable) {
            notifyError(-1, StringDecryptor.decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{}));
            return;
        }

        hostActivity.runOnUiThread(new ReloadTask());
    }

    /**
     * Parses the purchase JSON, trims its order id with extractOrderId, writes the id back, and
     * builds a Purchase from the rewritten JSON and the signature. The declared JSONException is
     * caught inside along with every other exception and reported through notifyFailure, so
     * callers see failures as posted tasks rather than throws.
     */
    public static void processPurchase(String purchaseJson, String signature) throws JSONException {
        if (!servicesAvailable) {
            Logger.warn(logTag, StringDecryptor
                    .decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}));

            return;
        }

        if (hostActivity == null) {
            Logger.error(logTag, StringDecryptor
                    .decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124));

            return;
        }

        try {
            Logger.warn(logTag, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}) + purchaseJson);
            Logger.warn(logTag, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}) + signature);
            JSONObject json = new JSONObject(purchaseJson);
            String orderId = sourceDefaRe.extractOrderId(json);
            Logger.warn(logTag, StringDecryptor.decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{}) + orderId);

            // The Purchase object is built from this rewritten JSON, so the trimmed id replaces
            // whatever value that key held before.
            json.put(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124), orderId);
            Purchase purchase = new Purchase(json.toString(), signature);
            Logger.warn(logTag, StringDecryptor
                    .decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124) + purchase.getProducts().toString());
            // A purchase that lists no products is rejected here, before any task is posted.
            if (purchase.getProducts().size() == 0) {
                sourceDefaRe.notifyFailure(-1, StringDecryptor
                        .decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}));

                return;
            }

            hostActivity.runOnUiThread(new PurchaseProcessor(purchase, json));
        }
        catch(Exception e) {
            sourceDefaRe.notifyFailure(-1, e.getMessage());
            Logger.info(logTag, e.getMessage());
        }
    }

    // Cuts the value off at the last separator, if there is one
    static String extractOrderId(JSONObject json) {
        String result;
        // optString returns an empty string for a missing key, so an absent value gives an empty
        // result. When the separator is present, everything from its last occurrence onward is
        // dropped, so a value A<sep>B<sep>C becomes A<sep>B.
        String value = json.optString(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124));
        if(value.lastIndexOf(StringDecryptor
                .decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{})) > -1) {
            result = value.substring(0, value.lastIndexOf(StringDecryptor
                    .decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{})));
        }
        else {
            result = value;
        }

        return result;
    }

    /**
     * A true result means only that LaunchPurchaseTask was posted for the query, not that a
     * purchase went through. This method checks services before the activity, the reverse of the
     * other entry points' order, so the log message differs when both checks fail.
     */
    public static boolean queryPurchase(final String query, final String extra) {
        boolean result;
        if (!servicesAvailable) {
            Logger.warn(logTag, StringDecryptor
                    .decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124));

            result = false;
        }
        else if (hostActivity == null) {
            Logger.debug(logTag, StringDecryptor
                    .decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}));

            result = false;
        }
        else {
            Logger.debug(logTag, StringDecryptor
                    .decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124));

            hostActivity.runOnUiThread(new LaunchPurchaseTask(query));
            result = true;
        }

        return result;
    }

    /**
     * Unbinds only when an activity is known, and logs any exception from unbind so that
     * BillingManager.shutdown still runs. hostActivity, servicesAvailable and the billingService
     * reference stay as they are. Clearing priceLoadStarted lets connectBilling start price
     * loading again.
     */
    public static void resetState() {
        Logger.debug(logTag, StringDecryptor
                .decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}));

        if(sourceDefaRe.billingService != null) {
            try {
                if(sourceDefaRe.hostActivity == null) {
                    Logger.debug(logTag, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}));
                }
                else {
                    sourceDefaRe.billingService.unbind(sourceDefaRe.hostActivity);
                }
            }
            catch(Exception e) {
                Logger.info(logTag, e.getMessage());
            }

            BillingManager.shutdown();
        }

        if(sourceDefaRe.pendingPurchases != null) {
            sourceDefaRe.pendingPurchases.clear();
            sourceDefaRe.pendingPurchases = null;
        }

        if(sourceDefaRe.queuedProducts != null) {
            sourceDefaRe.queuedProducts.clear();
            sourceDefaRe.queuedProducts = null;
        }

        if(sourceDefaRe.consumedProducts != null) {
            sourceDefaRe.consumedProducts.clear();
            sourceDefaRe.consumedProducts = null;
        }

        sourceDefaRe.billingReady = false;
        sourceDefaRe.priceLoadStarted = false;
    }

    public static void warmUp() {
    }
    static boolean restoreComplete = false;

    /**
     * A new SimpleDateFormat is created on each call, so no formatter instance is shared between
     * threads.
     */
    private static String currentTimestamp() {
        Date date = new Date();
        return new SimpleDateFormat(StringDecryptor
                .decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124)).format(date);
    }

    static native void banAs(int code, String message);

    /**
     * Posts the record through hostActivity without a null check, like the notify helpers.
     */
    private static void sendHistoryRecord(PurchaseHistoryRecord record) {
        sourceDefaRe.hostActivity.postTask(new PurchaseHistoryTask(record));
    }

    static native void backCl();
    static boolean priceLoadStarted = false;
    private static final String logTag = StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124);
    private static final boolean flagTrue = true;
    static native void coDri();
    static native void profilerEvent();
    private static final boolean flagTrueTwo = true;
    private static final String unusedLogTagOne = StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{});
    private static final String unusedLogTagTwo = StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124);
    private static final String unusedLogTagThree = StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124);
    private static final String unusedLogTagFour = StringDecryptor.decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{});

    /**
     * The loaded flag is reset before the asynchronous query starts, so a true value left from an
     * earlier query does not carry over while this one is still running.
     */
    static void querySubscriptionPrices(final HostActivity activity) {
        subsPricesLoaded = false;
        logWithTimestamp(StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}));

        billingService.querySubscriptionDetailsAsync(activity, new SubscriptionPriceListener());
    }

    /**
     * Reports a restore error only when all three conditions hold at once: no cached payload was
     * found, restoreComplete is set, and no product was restored. For example, a blank cache sets
     * noSubsFound and calls this method; if restoreComplete is still false at that point, nothing
     * is reported until a later call finds all three true.
     */
    static void checkRestoreResult() {
        Logger.debug(logTag, StringDecryptor
                .decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124) + noSubsFound);
        Logger.debug(logTag, StringDecryptor
                .decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{}) + restoreComplete);
        Logger.debug(logTag, StringDecryptor
                .decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{}) + sourceDefaRe.purchasedProducts.size());
        if (noSubsFound && restoreComplete && purchasedProducts.size() == 0) {
            notifyError(-1, StringDecryptor
                    .decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{}));
        }
    }

    static native void deviTaBusiness(int code, String message);

    /**
     * This and the notify helpers below do not act directly: each wraps its arguments in a task
     * and queues it with hostActivity.postTask. Calling any of them before initBilling has stored
     * an activity throws NullPointerException.
     */
    static void notifyDone() {
        sourceDefaRe.hostActivity.postTask(new SessionCloser());
    }

    static void notifyInfo(int code, String message) {
        sourceDefaRe.hostActivity.postTask(new ReportTask(message, code));
    }

    static void notifyReady() {
        sourceDefaRe.hostActivity.postTask(new PricesLoadedTask());
    }

    /**
     * Follows the same guard order as scheduleHook: the activity is checked first, then services,
     * with the unavailable case going to notifyUnavailable before a PendingRegistrar is run on the
     * UI thread.
     */
    public static void registerPending(String request) {
        if(sourceDefaRe.hostActivity == null) {
            Logger.debug(logTag, StringDecryptor
                    .decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}));
            return;
        }

        if(!sourceDefaRe.servicesAvailable) {
            sourceDefaRe.notifyUnavailable(-1, StringDecryptor
                    .decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124));

            return;
        }

        Logger.debug(logTag, StringDecryptor
                .decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}));
        sourceDefaRe.hostActivity.runOnUiThread(new PendingRegistrar(request));
    }

    static void notifyProductDetails(ProductDetails details) {
        sourceDefaRe.hostActivity.postTask(new ProductDetailsTask(details));
    }

    static native void prioFacilityBase(int code, String message);

    static native void profFulMac(String productId, String price, String currency, String details);

    /**
     * A return value of 0 from isGooglePlayServicesAvailable is ConnectionResult.SUCCESS. Any
     * other code returns false but leaves the flag as it was.
     */
    public static boolean checkPlayServices(HostActivity activity) {
        if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) == 0) {
            Logger.warn(logTag, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}));
            sourceDefaRe.servicesAvailable = true;

            return true;
        }

        Logger.warn(logTag, StringDecryptor
                .decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{}));

        return false;
    }

    static void queryProducts(HostActivity activity) {
        // A false return means the asynchronous request was not started, so the error is reported
        // right away instead of through the listener.
        if(!sourceDefaRe.billingService.queryProductsAsync(activity, new PurchasesListener())) {
            sourceDefaRe.notifyError(-1, StringDecryptor.decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{}));
        }
    }

    static void notifyFailure(int code, String message) {
        sourceDefaRe.hostActivity.postTask(new PurchaseFailedTask(message, code));
    }

    private static void queryPurchases() {
        if(sourceDefaRe.hostActivity == null) {
            Logger.debug(logTag, StringDecryptor
                    .decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}));
            return;
        }

        // The response is only logged: the handler moves to the UI thread, logs the purchase list
        // and its size, and stores nothing in this class's state.
        if(!sourceDefaRe.billingService.queryPurchasesAsync(sourceDefaRe.hostActivity, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> purchases) {
                sourceDefaRe.hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sourceDefaRe.billingService.logPurchaseList(sourceDefaRe.billingService.resolveContext(sourceDefaRe.hostActivity),
                                StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 42, new byte[]{}), purchases);
                        if(purchases.size() == 0) {
                            Logger.warn(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 42),
                                    StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 42, new byte[]{}));
                        }
                        else {
                            Logger.warn(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 42),
                                    StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 42) + purchases.size()
                                    + StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 42, new byte[]{}));
                        }
                    }
                });
            }
        })) {
            Logger.warn(logTag, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}));
        }
    }

    /**
     * The manager's cached restore is tried first; restorePurchases, which reads the BillingStore
     * payload, runs only when tryCachedRestore returns false.
     */
    static void restoreIfNeeded(HostActivity activity) {
        if(!sourceDefaRe.billingService.tryCachedRestore(activity, new QueryPurchasesListener(activity))) {
            sourceDefaRe.restorePurchases(activity);
        }
    }

    static void queryInAppPrices(HostActivity activity) {
        // Cleared before the asynchronous query starts, for the same reason as subsPricesLoaded in
        // querySubscriptionPrices.
        inAppPricesLoaded = false;
        sourceDefaRe.logWithTimestamp(StringDecryptor.decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{}));
        sourceDefaRe.billingService.queryInAppDetailsAsync(activity, new InAppPriceListener());
    }

    static native void diskModifier(int code, String message);

    /**
     * Hands verification to billingService with a VerifyCallback that carries the activity,
     * product id, purchase and original JSON. Without a service, and on any exception, the problem
     * is reported through notifyError.
     */
    static void verifyPurchase(HostActivity activity, Purchase purchase, String productId, String originalJson) {
        Logger.info(logTag, StringDecryptor
                .decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}));

        try {
            if (sourceDefaRe.billingService != null) {
                sourceDefaRe.billingService.verifyPurchase(accountTag,
                        new VerifyCallback(activity, productId, purchase, originalJson));

                return;
            }

            notifyError(-1, StringDecryptor
                    .decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124));
        }
        catch(Exception e) {
            notifyError(-1, e.getMessage());
            Logger.info(logTag, e.getMessage());
        }
    }

    /**
     * Receives the original JSON, signature, product id, order id and developer payload;
     * recordPurchase is the Java method that forwards to it.
     */
    static native void directoryPrintDefi(String purchaseJson, String signature, String productId, String orderId,
            String developerPayload);

    public static void releaseHook() {
    }

    // True while the stored time still lies in the future
    static boolean isSubscriptionActive(JSONObject json) {
        boolean active;
        // The stored value must be a decimal number of milliseconds since the epoch, matching
        // System.currentTimeMillis; Long.parseLong throws NumberFormatException for anything else.
        if(!StringUtils.isBlank(json.optString(StringDecryptor.decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{})))) {
            long now = System.currentTimeMillis();
            long expiryTime = Long.parseLong(json.optString(StringDecryptor.decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{})));
            Logger.info(logTag, StringDecryptor
                    .decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}) + now
                    + StringDecryptor.decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{}) + expiryTime);
            // The comparison is strict, so an expiry equal to now counts as inactive: with now
            // 1000 and expiry 2000 the result is true, and with both at 2000 it is false.
            active = now < expiryTime;
        }
        else {
            active = false;
        }

        return active;
    }

    /**
     * Restores from the cached JSON payload. An active subscription is recorded and reported
     * directly. An expired one with products goes to server verification, and one with no products
     * is reported as an error. A blank cache marks noSubsFound and defers to checkRestoreResult.
     */
    static void restorePurchases(HostActivity activity) {
        sourceDefaRe.logWithTimestamp(StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}));

        String payload = BillingStore.getCachedJson();
        if(!StringUtils.isBlank(payload)) {
            try {
                JSONObject json = new JSONObject(payload);
                String orderId = sourceDefaRe.extractOrderId(json);
                json.put(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -124), orderId);
                Logger.info(logTag, StringDecryptor
                        .decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{}) + json.toString());
                // The cached payload has no signature, so the Purchase is built with an empty one.
                Purchase purchase = new Purchase(json.toString(), "");
                if(sourceDefaRe.isSubscriptionActive(json)) {
                    sourceDefaRe.purchasedProducts.addAll(purchase.getProducts());
                    sourceDefaRe.notifyPurchase(purchase, payload);
                }
                else {
                    Logger.warn(logTag, StringDecryptor
                            .decryptKeyFirst((byte) -124, new byte[]{}, new byte[]{}) + purchase.getProducts().size());
                    // Only the first product is passed to verifyPurchase, together with the
                    // Purchase's original JSON, which is the rewritten form carrying the trimmed
                    // order id.
                    if(purchase.getProducts() != null && purchase.getProducts().size() != 0) {
                        sourceDefaRe.verifyPurchase(activity, purchase, purchase.getProducts().get(0), purchase.getOriginalJson());
                        return;
                    }

                    sourceDefaRe.notifyError(-1, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}));
                    return;
                }
            }
            catch(JSONException e) {
                Logger.info(logTag, e.getMessage());
            }

            // Both the active path and a JSON parse failure return here without setting
            // noSubsFound, so checkRestoreResult is not called on either path.
            return;
        }

        sourceDefaRe.noSubsFound = true;
        sourceDefaRe.checkRestoreResult();
    }

    static void notifyPurchaseData(String productId, String orderId, String developerPayload) {
        sourceDefaRe.hostActivity.postTask(new PurchaseDataTask(productId, orderId, developerPayload));
    }

    static native void instantiatedPro(String productId, String orderId, String developerPayload);

    static void logWithTimestamp(String message) {
        String timestamp = currentTimestamp();
        // The format pattern receives the timestamp first and the message second, and is formatted
        // with the device's default locale.
        String line = String.format(Locale.getDefault(), StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{}), timestamp, message);
        Logger.info(logTag, line);
    }

    static void notifyPurchase(Purchase purchase, String payload) {
        sourceDefaRe.hostActivity.postTask(new PurchaseReporter(purchase, payload));
    }

    static void notifyError(int code, String message) {
        sourceDefaRe.hostActivity.postTask(new RestoreFailedTask(message, code));
    }

    static void sendPurchase(Purchase purchase) {
        sourceDefaRe.hostActivity.postTask(new SendPurchaseTask(purchase));
    }

    static void notifyWarning(int code, String message) {
        sourceDefaRe.hostActivity.postTask(new PriceLoadFailedTask(message, code));
    }

    static void notifyUnavailable(int code, String message) {
        sourceDefaRe.hostActivity.postTask(new RegistrationFailedTask(message, code));
    }

    static native void illPrRa(int code, String message);

    /**
     * Appends a fixed suffix to the device info, hashes the result with CryptoUtil.computeDigest,
     * and passes that digest with the activity to CryptoUtil.decryptAsset, whose result is
     * returned unchanged.
     */
    static String computeSignature(Activity activity) {
        return CryptoUtil.decryptAsset(activity, CryptoUtil.computeDigest(DeviceInfo.getInfo(activity) + StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -124, new byte[]{})));
    }

    static void notifyCancelled(int code, String message) {
        sourceDefaRe.hostActivity.postTask(new InitFailedTask(message, code));
    }

    static void log(String message) {
        logWithTimestamp(message);
    }

    // Acknowledges a paid purchase with the store
    static void acknowledgePurchase(Purchase purchase) {
        // The tag passed to the manager is derived from hostActivity, so this needs initBilling to
        // have stored an activity.
        billingService.acknowledgePurchase(billingService.getActivityTag(hostActivity), purchase);
    }

    // Hands an acknowledged purchase to the engine
    static void sendAcknowledgedPurchase(Purchase purchase) {
        sendPurchase(purchase);
    }

    /**
     * Forwards straight to the native method on the caller's thread, without posting a task.
     */
    static void recordPurchase(String originalJson, String signature, String productId, String orderId, String payload) {
        directoryPrintDefi(originalJson, signature, productId, orderId, payload);
    }

    /**
     * Calls the native method directly, unlike the notify helpers, which queue a task through the
     * activity.
     */
    static void reportResult(int code, String message) {
        illPrRa(code, message);
    }

    /**
     * reportError and notifyIssue both route to notifyUnavailable, so their messages arrive as a
     * RegistrationFailedTask.
     */
    static void reportError(int code, String message) {
        notifyUnavailable(code, message);
    }

    static void notifyIssue(int code, String message) {
        notifyUnavailable(code, message);
    }

    /**
     * This overload takes an already built Purchase and goes straight to verifyPurchase; it does
     * not parse JSON or trim the order id the way the string overload does.
     */
    static void processPurchase(HostActivity activity, Purchase purchase, String productId, String originalJson) {
        verifyPurchase(activity, purchase, productId, originalJson);
    }
}
