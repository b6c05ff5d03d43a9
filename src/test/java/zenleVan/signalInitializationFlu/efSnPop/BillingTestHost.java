package zenleVan.signalInitializationFlu.efSnPop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StoreStandIn;

import org.json.JSONException;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cymeLia.subsMem.fontUpdate.HostActivity;

/**
 * The engine host for the billing tests: what the app queues for the engine's GL thread (where its native
 * calls run) is kept here to be read, instead of going to a GL view that Robolectric does not run.
 */
public class BillingTestHost extends HostActivity {
    final List<Runnable> engineTasks = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void queueEvent(Runnable runnable) {
        engineTasks.add(runnable);
    }

    <T> List<T> tasks(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Runnable r : new ArrayList<>(engineTasks)) {
            if (type.isInstance(r)) {
                found.add(type.cast(r));
            }
        }
        return found;
    }

    /** Waits up to five seconds for a task that another thread hands to the engine. */
    <T> List<T> awaitTasks(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100 && tasks(type).isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        return tasks(type);
    }

    /** A host in front, as the engine finds it, on a device with Play services; billing state as at app start. */
    static BillingTestHost start() throws Exception {
        return start(true);
    }

    static BillingTestHost start(boolean playServices) throws Exception {
        StoreStandIn.reset();
        sourceDefaRe.resetState();
        sourceDefaRe.billingService = null;
        sourceDefaRe.lastBillingResult = null;
        sourceDefaRe.purchasedProducts = new ArrayList<>();
        sourceDefaRe.pendingPurchases = new ArrayList<>();
        sourceDefaRe.consumedProducts = new ArrayList<>();
        sourceDefaRe.queuedProducts = new ArrayList<>();
        sourceDefaRe.noSubsFound = false;
        sourceDefaRe.restoreComplete = false;
        sourceDefaRe.hostActivity = null;
        sourceDefaRe.accountTag = "";
        // Robolectric's device has no Play services; most tests stand in for one that has them.
        Field available = sourceDefaRe.class.getDeclaredField("servicesAvailable");
        available.setAccessible(true);
        available.setBoolean(null, playServices);
        BillingTestHost host = Robolectric.buildActivity(BillingTestHost.class).get();
        HostActivity.current = host;
        return host;
    }

    /** Leaves no host, billing client or store content behind for the next test. */
    static void stop() {
        sourceDefaRe.resetState();
        sourceDefaRe.billingService = null;
        sourceDefaRe.hostActivity = null;
        HostActivity.current = null;
        StoreStandIn.reset();
    }

    /** The engine's initBilling, up to the connected store. */
    static BillingTestHost startBilling() throws Exception {
        BillingTestHost host = start();
        sourceDefaRe.initBilling();
        idle();
        return host;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ProductDetails inAppProduct(String id, long priceMicros) throws JSONException {
        return new ProductDetails("{\"productId\":\"" + id + "\",\"type\":\"" + BillingClient.ProductType.INAPP
                + "\",\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":" + priceMicros
                + ",\"priceCurrencyCode\":\"EUR\",\"offerToken\":\"offer-" + id + "\"}}");
    }

    static ProductDetails subscription(String id) throws JSONException {
        return new ProductDetails("{\"productId\":\"" + id + "\",\"type\":\"" + BillingClient.ProductType.SUBS
                + "\",\"subscriptionOfferDetails\":[{\"offerIdToken\":\"offer-" + id
                + "\",\"pricingPhases\":[{\"priceAmountMicros\":4990000,\"priceCurrencyCode\":\"EUR\"}]}]}");
    }

    /** A purchase as the store hands it: state 0 is paid, 4 pending. */
    static Purchase purchase(String productId, String token, int jsonState, boolean acknowledged) throws JSONException {
        return new Purchase("{\"orderId\":\"GPA.1-" + token + "\",\"productId\":\"" + productId
                + "\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":" + jsonState
                + ",\"acknowledged\":" + acknowledged + ",\"developerPayload\":\"p\"}", "sig");
    }
}
