package zenleVan.signalInitializationFlu.efSnPop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.StoreStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The app's own Application stops on a hidden system service name (TrackingApplication:45), so billing runs under a plain one.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class RestoreTest {

    @After
    public void stopBilling() {
        BillingTestHost.stop();
    }

    @Test
    public void anOwnedPurchaseIsHandedBackToTheEngine() throws Exception {
        BillingTestHost host = BillingTestHost.startBilling();
        StoreStandIn.addOwned(BillingClient.ProductType.INAPP, BillingTestHost.purchase("no-ads", "t1", 0, true));

        sourceDefaRe.startRestore();
        BillingTestHost.idle();

        assertEquals(1, host.tasks(SendPurchaseTask.class).size());
        assertEquals("no-ads", host.tasks(SendPurchaseTask.class).get(0).purchase.getProducts().get(0));
        assertTrue(sourceDefaRe.purchasedProducts.contains("no-ads"));
        assertEquals(0, host.tasks(RestoreFailedTask.class).size());
    }

    @Test
    public void restoringWithNothingOwnedIsReportedAsNothingToRestore() throws Exception {
        BillingTestHost host = BillingTestHost.startBilling();

        sourceDefaRe.startRestore();
        BillingTestHost.idle();

        assertEquals(1, host.tasks(RestoreFailedTask.class).size());
        assertEquals(0, host.tasks(SendPurchaseTask.class).size());
    }

    @Test
    public void anOwnedPurchaseHandedInAgainByTheEngineIsDeliveredOnce() throws Exception {
        BillingTestHost host = BillingTestHost.startBilling();
        StoreStandIn.addOwned(BillingClient.ProductType.INAPP, BillingTestHost.purchase("no-ads", "t1", 0, true));
        sourceDefaRe.startRestore();
        BillingTestHost.idle();

        sourceDefaRe.processPurchase(BillingTestHost.purchase("no-ads", "t1", 0, true).getOriginalJson(), "sig");

        assertEquals(1, host.tasks(PurchaseDataTask.class).size());
        assertEquals("no-ads", host.tasks(PurchaseDataTask.class).get(0).productId);
        assertEquals(1, host.tasks(SessionCloser.class).size());
        assertTrue(!sourceDefaRe.purchasedProducts.contains("no-ads"));
    }

    @Test
    public void aPurchaseWithoutProductsHandedInByTheEngineIsAFailure() throws Exception {
        BillingTestHost host = BillingTestHost.startBilling();

        sourceDefaRe.processPurchase("{\"orderId\":\"GPA.1\",\"purchaseToken\":\"t\"}", "sig");

        assertEquals(1, host.tasks(PurchaseFailedTask.class).size());
    }
}
