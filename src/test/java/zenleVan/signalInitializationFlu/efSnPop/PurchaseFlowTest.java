package zenleVan.signalInitializationFlu.efSnPop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StoreStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zenleVan.audioIter.networkPlacementLevel.attribution.EventBus;
import zenleVan.audioIter.networkPlacementLevel.attribution.PurchaseData;
import zenleVan.signalInitializationFlu.billing.BillingManager;
import zenleVan.signalInitializationFlu.billing.BillingStore;

// The app's own Application stops on a hidden system service name (TrackingApplication:45), so billing runs under a plain one.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {

    @After
    public void stopBilling() {
        BillingTestHost.stop();
    }

    @Test
    public void aPurchaseFlowThatEndsUnpaidIsReportedAsCancelled() throws Exception {
        BillingTestHost host = BillingTestHost.startBilling();
        StoreStandIn.addProduct(BillingTestHost.inAppProduct("gems", 990000));

        assertTrue(sourceDefaRe.queryPurchase("gems", ""));
        BillingTestHost.idle();

        List<PurchaseFailedTask> failures = host.tasks(PurchaseFailedTask.class);
        assertEquals(1, failures.size());
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, failures.get(0).code);
    }

    @Test
    public void aPaidPurchaseReportsItsPriceToAttribution() throws Exception {
        BillingTestHost host = BillingTestHost.startBilling();
        StoreStandIn.addProduct(BillingTestHost.inAppProduct("gems", 990000));
        final List<PurchaseData> revenue = new ArrayList<>();
        EventBus.onPurchase("billing-test", revenue::add);
        StoreStandIn.payNextFlowWith(BillingTestHost.purchase("gems", "t1", 0, false));

        sourceDefaRe.queryPurchase("gems", "");
        BillingTestHost.idle();

        assertEquals(1, revenue.size());
        assertEquals("gems", revenue.get(0).productId);
        assertEquals(0.99, revenue.get(0).revenue, 1e-9);
        assertEquals("EUR", revenue.get(0).currency);
        assertEquals(0, host.tasks(PurchaseFailedTask.class).size());
    }

    // The engine hands a purchase back (processPurchase): it goes on only once the store lists its token as owned.
    @Test
    public void anEnginePurchaseIsReportedOnlyWhenTheStoreOwnsIt() throws Exception {
        BillingTestHost host = BillingTestHost.startBilling();
        StoreStandIn.addProduct(BillingTestHost.inAppProduct("gems", 990000));
        final List<PurchaseData> revenue = new ArrayList<>();
        EventBus.onPurchase("billing-test", revenue::add);
        Purchase purchase = BillingTestHost.purchase("gems", "t4", 0, false);

        sourceDefaRe.processPurchase(purchase.getOriginalJson(), "sig");
        BillingTestHost.idle();
        assertEquals(0, revenue.size());
        assertEquals(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, host.tasks(PurchaseFailedTask.class).get(0).code);

        StoreStandIn.addOwned(BillingClient.ProductType.INAPP, purchase);
        sourceDefaRe.processPurchase(purchase.getOriginalJson(), "sig");
        BillingTestHost.idle();
        assertEquals(1, revenue.size());
    }

    @Test
    public void aSubscriptionBoughtWhileAnotherIsOwnedReplacesIt() throws Exception {
        BillingTestHost.startBilling();
        StoreStandIn.addProduct(BillingTestHost.subscription("vip-gold"));
        StoreStandIn.addOwned(BillingClient.ProductType.SUBS, BillingTestHost.purchase("vip", "old-token", 0, true));
        sourceDefaRe.scheduleHook("vip");
        sourceDefaRe.scheduleHook("vip-gold");

        sourceDefaRe.queryPurchase("vip-gold", "");
        BillingTestHost.idle();

        assertEquals("old-token", StoreStandIn.lastReplacedToken());
    }

    @Test
    public void aPaidPurchaseIsAcknowledgedThenConsumedAndHandedToTheEngine() throws Exception {
        BillingTestHost host = BillingTestHost.startBilling();
        Purchase paid = BillingTestHost.purchase("gems", "t2", 0, false);
        StoreStandIn.addOwned(BillingClient.ProductType.INAPP, paid);
        Map<String, String> bought = BillingStore.loadProductMap();
        bought.put("gems", paid.getOriginalJson());
        BillingStore.saveProductMap(bought);
        BillingPurchaseListener listener = (BillingPurchaseListener) BillingManager.listeners.get(0);

        new PurchaseStateRunnable(listener, paid, "gems", new StringBuffer()).run();
        BillingTestHost.idle();

        assertTrue(StoreStandIn.isAcknowledged("t2"));
        assertTrue(!StoreStandIn.isOwned("t2"));
        assertTrue(!BillingStore.loadProductMap().containsKey("gems"));
        assertTrue(host.tasks(PurchaseDataTask.class).size() > 0);
        assertEquals("gems", host.tasks(PurchaseDataTask.class).get(0).productId);
    }

    @Test
    public void aPendingPurchaseIsNeitherAcknowledgedNorConsumedButReported() throws Exception {
        BillingTestHost host = BillingTestHost.startBilling();
        Purchase pending = BillingTestHost.purchase("gems", "t3", 4, false);
        StoreStandIn.addOwned(BillingClient.ProductType.INAPP, pending);
        BillingPurchaseListener listener = (BillingPurchaseListener) BillingManager.listeners.get(0);

        new PurchaseStateRunnable(listener, pending, "gems", new StringBuffer()).run();
        BillingTestHost.idle();

        assertTrue(StoreStandIn.isOwned("t3"));
        assertTrue(!StoreStandIn.isAcknowledged("t3"));
        assertEquals(Purchase.PurchaseState.PENDING, host.tasks(PurchaseFailedTask.class).get(0).code);
    }
}
