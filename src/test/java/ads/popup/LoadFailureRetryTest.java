/*
 * Robolectric tests of PopupAdController's handling of failed loads, run on RecordingNetwork:
 * every load request is recorded, and the test gives each answer through onTypeFailed or
 * onTypeLoaded. Looper time decides when retries run, and the count of recorded loads shows
 * whether a retry happened.
 */
package ads.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The load-failure policy (AdErrorHandlerRunnable, LoadFailureTask) on a network whose answers the test gives. */
// The app's Application stops on hidden strings; the policy runs from the network's answers.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class LoadFailureRetryTest {
    private RecordingNetwork network;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        network = new RecordingNetwork("recording");
        network.attach(activity);
    }

    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Records one request for the type at placement 0, fails it, then runs only the tasks that are
     * already due, so a retry scheduled for later has not run yet.
     */
    private void failOnce(int type) {
        network.requestAds(activity, 0, type);
        network.onTypeFailed(0, type);
        runFor(0);
    }

    @Test
    public void aBannerFailureIsNotRetriedWhileABannerIsShown() {
        // While loaded is set, a failure of type 0 causes no further load over a whole minute;
        // once loaded is false, a failure of type 8 is retried more than once.
        network.loaded = true;
        failOnce(0);
        runFor(60000);
        assertEquals(1, network.loads.size());

        network.loaded = false;
        failOnce(8);
        runFor(60000);
        assertTrue(network.loads.size() > 2);
    }

    @Test
    public void aFailureWaitsForTheOtherLoadOfItsType() {
        // A second request of the same type is still open, so the failure starts no retry: loads
        // holds only the two requests until onTypeLoaded answers, and that answer adds the third
        // load.
        network.requestAds(activity, 0, 2);
        failOnce(2);
        runFor(60000);
        assertEquals(2, network.loads.size());

        network.onTypeLoaded(2, 0.5d);
        assertEquals(3, network.loads.size());
    }

    @Test
    public void rewardedFailuresUpToTheLimitTellTheEngineAndFallBackOnce() {
        network.showAd(activity, 5, 3, "unit");
        assertTrue(network.rewardedWaiting);
        // Cleared so that only loads caused by the failures below are counted.
        network.loads.clear();

        // Two failures do not yet load PopupAdController.SESSION_TYPE; the third loads it exactly
        // once and sets hasType3; a fourth adds no second fallback load.
        network.onTypeFailed(5, 3);
        network.onTypeFailed(5, 3);
        runFor(0);
        assertFalse(network.loads.contains(PopupAdController.SESSION_TYPE));
        network.onTypeFailed(5, 3);
        runFor(0);
        assertEquals(1, count(network.loads, PopupAdController.SESSION_TYPE));
        assertTrue(network.hasType3);

        network.onTypeFailed(5, 3);
        runFor(0);
        assertEquals(1, count(network.loads, PopupAdController.SESSION_TYPE));
    }

    /**
     * Auto-unboxing compares int values, so it does not matter whether the Integer objects are the
     * same.
     */
    private static int count(List<Integer> list, int value) {
        int n = 0;
        for (int v : list) {
            if (v == value) {
                n++;
            }
        }
        return n;
    }
}
