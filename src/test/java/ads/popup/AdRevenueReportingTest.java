package ads.popup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenleVan.audioIter.networkPlacementLevel.analytics.AppEventDispatcher;
import zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener;
import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.audioIter.networkPlacementLevel.exportEquSave.TrackingApplication;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.rawInfr;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.resLeExpression;

/** Ad revenue: the SDK's paid callback on an ad the engine asked for reaches the app's analytics. */
// The app's Application stops on hidden strings; this job starts from the engine's ad calls.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class AdRevenueReportingTest {
    @After
    public void tearDown() {
        rawInfr.polCombBlock();
        RemoteConfig.cacheValue(MaxAdManager.BANNER_UNIT, "");
        AppEventDispatcher.registerListener("revenue", new AppEventListener() { });
    }

    @Test
    public void paidRevenueIsReportedUnderTheNetwork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TrackingApplication.currentActivity = activity;
        resLeExpression.moduleMap.clear();
        RemoteConfig.cacheValue(MaxAdManager.BANNER_UNIT, "unit-b");
        final List<String> events = new ArrayList<>();
        AppEventDispatcher.registerListener("revenue", new AppEventListener() {
            @Override
            public void onFileRenamed(String event, String detail) {
                events.add(event + "=" + detail);
            }
        });
        resLeExpression.prepare(activity);

        rawInfr.bitDirective();
        rawInfr.intSerialization(2, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        assertTrue(events.toString(), events.contains(MaxAdManager.KEY + "=placeholder:0.0"));
    }
}
