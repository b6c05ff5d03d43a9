/*
 * Sends game events through EventBus to TenjinHelper and checks what the SDK object receives. The
 * SDK logs each call under the tag "TenjinSDK", and the tests compare those log lines. setUp
 * initialises AppParams, sets the current Activity, resets the shared SDK instance so each test
 * starts fresh, and clears the log. Sessions start only from the launch Activity. Events pass only
 * through the open gates and the allowed list. Purchases and ad revenue go out as transaction and
 * impression calls.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.audioIter.networkPlacementLevel.exportEquSave.TrackingApplication;
import zenleVan.audioIter.networkPlacementLevel.poQualified.DeviceIds;

// The manifest's TrackingApplication stops on a hidden system service name; its steps that attribution
// needs (the parameters' init, the current Activity) are done here.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TenjinAttributionTest {
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppParams.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The current Activity that attribution reads.
        TrackingApplication.currentActivity = activity;
        // Cleared so that each test creates its own SDK instance and session.
        TenjinHelper.sdkInstance = null;
        // Clears the Robolectric log so sent() sees only this test's calls.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        // Clears the static field so later tests do not see this Activity.
        TrackingApplication.currentActivity = null;
    }

    private static List<String> sent() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TenjinSDK")) {
            // Keeps the text before " (key set". Every logged message must contain that marker, or
            // substring throws.
            out.add(item.msg.substring(0, item.msg.indexOf(" (key set")));
        }
        return out;
    }

    @Test
    public void theLaunchActivityStartsASessionUnderThisInstallsIds() {
        // With false, no session starts and nothing is sent.
        TenjinHelper.onAppCreate(activity, app, false);
        assertTrue(sent().isEmpty());

        // With true, exactly one connect goes out for the Google Play store.
        TenjinHelper.onAppCreate(activity, app, true);
        assertEquals(1, sent().size());
        assertTrue(sent().get(0).startsWith("connect: store=googleplay"));
        AttributionSession session = EventBus.getSession();
        // The session keeps the SDK's installation id.
        assertEquals(TenjinHelper.sdkInstance.getAnalyticsInstallationId(), session.installationId);
        assertNotNull(DeviceIds.getCustomerUserId());
        // The session's customer user id matches the one DeviceIds hands out, which must exist.
        assertEquals(DeviceIds.getCustomerUserId(), session.customerUserId);
    }

    @Test
    public void gameCountersReachTenjinThroughTheEventBus() {
        // Registers the listeners that pass EventBus events on to the SDK.
        TenjinHelper.registerCallbacks(app, true);
        EventBus.fireStepEvent("level_up");
        EventBus.fireText("day_2");
        EventBus.fireLabel("shop_open");
        // the campaign gate stays shut: no campaign id is ever known
        EventBus.fireTag("tagged");
        EventBus.publishInfo("info");
        // only names on the allowed list go out
        EventBus.publishString("not_listed");
        // Only the three events on the list arrive, in the order they were fired.
        assertEquals(Arrays.asList("event: level_up", "event: day_2", "event: shop_open"), sent());
    }

    @Test
    public void purchasesAndAdRevenueAreSentAsTransactionsAndImpressions() {
        TenjinHelper.registerCallbacks(app, true);
        // A product id, the purchase data and signature, the price 1.99 and the currency USD.
        EventBus.publishPurchase("gems_100", "purchase-json", "signature", 1.99, "USD");
        AdImpressionData impression = new AdImpressionData();
        impression.network = "";
        impression.payload = "max-ad";
        EventBus.fireAdImpression(impression);
        // The purchase is logged with a quantity of 1 and the price unchanged. The impression goes
        // out as an AppLovin impression carrying the payload.
        assertEquals(Arrays.asList("transaction: gems_100 USD 1 1.99", "ad_impression_applovin: max-ad"), sent());
    }
}
