/*
 * Checks sourceDefaRe's billing start-up against a BillingTestHost, which keeps the tasks queued
 * for the engine so they can be counted by type. With Play services reported present, initBilling
 * ends with a ready client, one BillingPurchaseListener and one BillingConnectedTask; without
 * them, only an InitFailedTask with code -1 is queued. A reset shuts billing down, after which
 * connectBilling queues a PriceLoadFailedTask. stopBilling runs after each test to clear the
 * static billing state.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenleVan.signalInitializationFlu.billing.BillingManager;

// The app's own Application stops on a hidden system service name (TrackingApplication:45), so billing runs under a plain one.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class BillingStartTest {

    @After
    public void stopBilling() {
        // Billing state is static, so it is cleared here for the next test.
        BillingTestHost.stop();
    }

    @Test
    public void initBillingConnectsRegistersTheListenerAndTellsTheEngine() throws Exception {
        // Starts a host with Play services present and runs initBilling through the looper.
        BillingTestHost host = BillingTestHost.startBilling();

        assertNotNull(sourceDefaRe.billingService);
        assertEquals(1, BillingManager.listeners.size());
        assertTrue(BillingManager.listeners.get(0) instanceof BillingPurchaseListener);
        assertTrue(BillingManager.billingClient.isReady());
        assertTrue("setup finished", sourceDefaRe.billingReady);
        // Exactly one connected task reaches the engine.
        assertEquals(1, host.tasks(BillingConnectedTask.class).size());
    }

    @Test
    public void withoutPlayServicesEveryJobOnlyReportsThatBillingIsUnavailable() throws Exception {
        // false makes the host report no Play services.
        BillingTestHost host = BillingTestHost.start(false);

        assertFalse(sourceDefaRe.checkPlayServices(host));
        sourceDefaRe.initBilling();
        BillingTestHost.idle();

        assertEquals(null, sourceDefaRe.billingService);
        assertEquals(1, host.tasks(InitFailedTask.class).size());
        // The failure code handed to the engine is -1.
        assertEquals(-1, host.tasks(InitFailedTask.class).get(0).code);
    }

    @Test
    public void resetStateShutsBillingDownSoALaterPriceLoadIsRefused() throws Exception {
        BillingTestHost host = BillingTestHost.startBilling();

        // resetState drops the client, the listeners and the ready flag.
        sourceDefaRe.resetState();
        assertEquals(null, BillingManager.billingClient);
        assertTrue(BillingManager.listeners.isEmpty());
        assertFalse(sourceDefaRe.billingReady);

        // Connecting after the reset queues a price-load failure rather than a connection.
        sourceDefaRe.connectBilling();
        BillingTestHost.idle();
        assertEquals(1, host.tasks(PriceLoadFailedTask.class).size());
    }
}
