/*
 * Robolectric tests that drive MaxAdManager through rawInfr and then check what reaches the app:
 * revenue events through AppEventDispatcher and impressions through EventBus. setUp builds an
 * activity, makes it TrackingApplication.currentActivity, empties AdNetworkRegistry.moduleMap,
 * registers listeners that collect into this instance's lists, and calls AdNetworkRegistry.prepare
 * before rawInfr.bitDirective. tearDown calls rawInfr.polCombBlock, blanks both cached ad units
 * and swaps the collectors for empty listeners. Time moves only when the main looper is idled, so
 * delayed loads and refreshes run at fixed points.
 */
package ads.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenleVan.audioIter.networkPlacementLevel.analytics.AppEventDispatcher;
import zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener;
import zenleVan.audioIter.networkPlacementLevel.attribution.AdImpressionData;
import zenleVan.audioIter.networkPlacementLevel.attribution.EventBus;
import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.audioIter.networkPlacementLevel.exportEquSave.TrackingApplication;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.rawInfr;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.AdNetworkRegistry;

/** Ad revenue and the native ad: what the SDK answers for the ads the engine asked for reaches the app. */
// The app's Application stops on hidden strings; these jobs start from the engine's ad calls.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class AdRevenueReportingTest {
    /**
     * Each revenue event is stored as "event=detail", and assertions search it with contains, so
     * neither the order nor extra events matter.
     */
    private final List<String> events = new ArrayList<>();
    private final List<AdImpressionData> impressions = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TrackingApplication.currentActivity = activity;
        // Emptied before prepare, so the module that the native-ad test reads back by
        // MaxAdManager.KEY is not left over from an earlier test.
        AdNetworkRegistry.moduleMap.clear();
        AppEventDispatcher.registerListener("revenue", new AppEventListener() {
            @Override
            public void onEvent(String event, String detail) {
                events.add(event + "=" + detail);
            }
        });
        EventBus.onAdImpression("test", impressions::add);
        AdNetworkRegistry.prepare(activity);
        rawInfr.bitDirective();
    }

    @After
    public void tearDown() {
        rawInfr.polCombBlock();
        RemoteConfig.cacheValue(MaxAdManager.BANNER_UNIT, "");
        RemoteConfig.cacheValue(MaxAdManager.NATIVE_UNIT, "");
        // The collector is swapped for an empty listener under the same key, and the impression
        // collector below is swapped the same way.
        AppEventDispatcher.registerListener("revenue", new AppEventListener() { });
        EventBus.onAdImpression("test", impression -> { });
    }

    /**
     * Advances the main looper's clock by the given time and runs every task that falls due in
     * that window, so no real waiting happens.
     */
    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void paidRevenueIsReportedUnderTheNetworkAndHandedToAttribution() {
        // The banner unit is cached before the request, and the impression must carry it back as
        // adUnitId.
        RemoteConfig.cacheValue(MaxAdManager.BANNER_UNIT, "unit-b");
        rawInfr.intSerialization(2, 1);
        runFor(3000);

        // The detail must read exactly placeholder:0.0 under the network key; the list is the
        // failure message, so a miss prints every event that did arrive.
        assertTrue(events.toString(), events.contains(MaxAdManager.KEY + "=placeholder:0.0"));
        assertEquals(1, impressions.size());
        assertEquals(MaxAdManager.KEY, impressions.get(0).network);
        assertEquals("unit-b", impressions.get(0).adUnitId);
    }

    @Test
    public void nativeAdIsRefreshedInPlaceShownAgainAndATapIsReported() {
        RemoteConfig.cacheValue(MaxAdManager.NATIVE_UNIT, "unit-n");
        rawInfr.intSerialization(2, 11);
        runFor(1500);
        MaxAdManager max = (MaxAdManager) AdNetworkRegistry.moduleMap.get(MaxAdManager.KEY);
        // The shown view is kept so that later checks can prove a refresh reuses this same View
        // object.
        View shown = max.getTypeView(10);
        assertEquals(1, impressions.size());

        // After 4000 more ms, 5500 ms since the request, a second impression means the ad was
        // refreshed, and the view is still the same object.
        runFor(4000);
        assertEquals(2, impressions.size());
        assertSame(shown, max.getTypeView(10));

        // the refreshed ad is shown again, and stays up until the next refresh
        runFor(1000);
        assertEquals(View.VISIBLE, shown.getVisibility());
        runFor(2000);
        assertEquals(View.VISIBLE, shown.getVisibility());

        // The tap goes through the view itself; after 100 ms of looper time an event whose detail
        // equals computeAdHash("10", "unit-n") must exist, and the event name is not checked.
        shown.performClick();
        runFor(100);
        assertTrue(events.toString(), events.contains("=" + max.computeAdHash("10", "unit-n")));
    }
}
