package zenleVan.signalInitializationFlu.efSnPop;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The app's own Application stops on a hidden system service name (TrackingApplication:45), so billing runs under a plain one.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class PriceLoadTest {

    @After
    public void stopBilling() {
        BillingTestHost.stop();
    }

    @Test
    public void connectBillingTellsTheEngineOnceTheQueriesAreDone() throws Exception {
        BillingTestHost host = BillingTestHost.startBilling();

        sourceDefaRe.connectBilling();
        sourceDefaRe.connectBilling();

        assertEquals(1, host.awaitTasks(PricesLoadedTask.class).size());
        assertEquals(0, host.tasks(PriceLoadFailedTask.class).size());
    }
}
