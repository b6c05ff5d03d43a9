package zenleVan.signalInitializationFlu.efSnPop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The app's own Application stops on a hidden system service name (TrackingApplication:45), so billing runs under a plain one.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ProductRegistrationTest {

    @After
    public void stopBilling() {
        BillingTestHost.stop();
    }

    @Test
    public void registeredIdsAreKeptAndComeBackOnTheNextStart() throws Exception {
        BillingTestHost.startBilling();

        sourceDefaRe.registerPending("gems");
        sourceDefaRe.scheduleHook("vip");

        assertTrue(sourceDefaRe.consumedProducts.contains("gems"));
        assertTrue(sourceDefaRe.pendingPurchases.contains("gems"));
        assertTrue(sourceDefaRe.queuedProducts.contains("vip"));
        assertEquals(BillingClient.ProductType.SUBS, sourceDefaRe.billingService.getProductType("vip"));

        sourceDefaRe.resetState();
        sourceDefaRe.initBilling();
        BillingTestHost.idle();
        assertTrue(sourceDefaRe.queuedProducts.contains("vip"));
    }

    @Test
    public void anIdRegisteredBeforeBillingIsConnectedIsRefused() throws Exception {
        BillingTestHost host = BillingTestHost.start();
        sourceDefaRe.initBilling();

        sourceDefaRe.registerPending("gems");

        assertTrue(sourceDefaRe.pendingPurchases.isEmpty());
        assertEquals(1, host.tasks(RegistrationFailedTask.class).size());
    }
}
