package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import ads.popup.PopupAdController;
import ads.popup.RecordingNetwork;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The splash ad from its start on the host activity (SplashAdManager.attach). */
// The app's Application stops on hidden strings; this job starts from the splash manager's attach.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    @After
    public void tearDown() {
        AdNetworkRegistry.moduleMap.clear();
    }

    @Test
    public void withTheHiddenAdIdsTheSplashAdStartsNoNetwork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdNetworkRegistry.moduleMap.clear();
        RecordingNetwork network = new RecordingNetwork("splash");
        AdNetworkRegistry.moduleMap.put("splash", network);
        AdNetworkRegistry.currentActivity = activity;
        PopupAdController.adDisplayed = false;

        // The ad ids are read under hidden keys, so prepareAdIds answers false: no attach, no polls, no timeout.
        SplashAdManager.getInstance().attach(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAdManager.DEFAULT_TIMEOUT + 2000));

        assertTrue(network.loads.isEmpty());
        assertTrue(network.shows.isEmpty());
        assertFalse(PopupAdController.adDisplayed);
        assertFalse(SplashAdManager.canShowAd());
    }
}
