/*
 * Drives rawInfr's static ad calls as the engine would and checks their effect on the activity's
 * content view and on PopupAdController. The main looper's clock is moved by runFor so that
 * delayed loads, shows and retries fire. setUp gives both unit ids to RemoteConfig and prepares
 * AdNetworkRegistry for a fresh activity. tearDown calls polCombBlock and blanks both config
 * sources so that no ad or unit carries into the next test. Each test starts with bitDirective,
 * then uses intSerialization to load a (placement, kind) pair, daDialog to ask about that pair,
 * linkReCopy to show it and forwardingDeParse to place a banner.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ads.popup.MaxAdManager;
import ads.popup.PopupAdController;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.audioIter.networkPlacementLevel.exportEquSave.TrackingApplication;

/** The engine's static ad calls on rawInfr, through the MAX controller and the SDK stand-in. */
// The app's Application stops on hidden strings; these jobs start from the engine's calls.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class EngineAdCallsTest {
    /**
     * Built through setup() so it has a content view to hold the overlay, and stored as the
     * tracked current activity.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The host's lifecycle tracker is not started here; it would record the front activity so.
        TrackingApplication.currentActivity = activity;
        // moduleMap is static, and clearing it before prepare keeps controllers from an earlier
        // test out of this one.
        AdNetworkRegistry.moduleMap.clear();
        // These unit ids are what the MAX controller loads. Tests that need a failed load set the
        // interstitial back to "".
        RemoteConfig.cacheValue(MaxAdManager.INTERSTITIAL_UNIT, "unit-i");
        RemoteConfig.cacheValue(MaxAdManager.BANNER_UNIT, "unit-b");
        AdNetworkRegistry.prepare(activity);
    }

    @After
    public void tearDown() {
        // Frees the ads and removes the overlay; the last test shows the root layout is null after
        // this call.
        rawInfr.polCombBlock();
        RemoteConfig.cacheValue(MaxAdManager.INTERSTITIAL_UNIT, "");
        RemoteConfig.cacheValue(MaxAdManager.BANNER_UNIT, "");
        // This is the engine-side RemoteConfig, a different class from the one cleared above; its
        // JSON is reset so a unit given in one test does not reach the next.
        zenleVan.audioIter.networkPlacementLevel.cursorAssociated.RemoteConfig.setConfigJson(null);
    }

    /**
     * Advances the main looper's clock by millis, running every task that falls due in that time.
     */
    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Used to read the MAX controller's retry level.
     */
    private PopupAdController max() {
        return AdNetworkRegistry.moduleMap.get(MaxAdManager.KEY);
    }

    /**
     * The last child of the content frame is the one drawn on top.
     */
    private View topView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void startLoadsAndShowsTheSessionInterstitial() {
        rawInfr.bitDirective();
        // bitDirective puts the overlay root layout on top of the content.
        assertNotNull(PopupAdController.getRootLayout());
        assertSame(PopupAdController.getRootLayout(), topView());

        // For pair (0,3) no show call is made, yet after 3 s the interstitial is showing, and a
        // placeholder that is not a RelativeLayout covers the content.
        rawInfr.intSerialization(0, 3);
        runFor(3000);

        assertTrue(PopupAdController.isAdShowing());
        View placeholder = topView();
        assertFalse(placeholder instanceof RelativeLayout);
        // While the ad shows, daDialog for the same pair answers false.
        assertFalse(rawInfr.daDialog(0, 3));

        // Clicking the placeholder closes the ad within 500 ms, after which daDialog for (0,3)
        // turns true.
        placeholder.performClick();
        runFor(500);
        assertFalse(PopupAdController.isAdShowing());
        assertTrue(rawInfr.daDialog(0, 3));
    }

    @Test
    public void showAtPlacementOnlyWhenAnAdIsReady() {
        rawInfr.bitDirective();
        // A show call before any load puts nothing on screen.
        rawInfr.linkReCopy(4, 3);
        assertFalse(PopupAdController.isAdShowing());
        rawInfr.intSerialization(4, 3);

        // The view on top is clicked and 500 ms are run before daDialog is checked, so a second
        // linkReCopy finds (4,3) ready and shows it.
        runFor(3000);
        topView().performClick();
        runFor(500);
        assertTrue(rawInfr.daDialog(4, 3));
        rawInfr.linkReCopy(4, 3);
        assertTrue(PopupAdController.isAdShowing());
    }

    @Test
    public void bannerIsPlacedWhereTheEngineSays() {
        rawInfr.bitDirective();
        rawInfr.intSerialization(2, 1);
        runFor(3000);
        assertTrue(rawInfr.daDialog(2, 1));

        // The third argument picks the edge: with true, the banner gets width 300 and a top margin
        // of 20 and is not aligned to the parent bottom.
        rawInfr.forwardingDeParse(10, 20, true, 2, 1, 300, 50);
        rawInfr.linkReCopy(2, 1);
        // The banner is the last child inside the overlay root layout, not in the content frame.
        View banner = topViewOf(PopupAdController.getRootLayout());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(300, params.width);
        assertEquals(20, params.topMargin);
        assertEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        // The params are read again from the same view, so this call moves the existing banner:
        // the 20 becomes a bottom margin and the banner aligns to the parent bottom.
        rawInfr.forwardingDeParse(10, 20, false, 2, 1, 300, 50);
        params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(20, params.bottomMargin);
        assertTrue(params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
    }

    private static View topViewOf(ViewGroup group) {
        return group.getChildAt(group.getChildCount() - 1);
    }

    @Test
    public void unitGivenInTheEngineConfigIsLoadedAndShown() {
        // Blanks the host-side unit so that only the engine config's "unit-c" can supply the
        // interstitial.
        RemoteConfig.cacheValue(MaxAdManager.INTERSTITIAL_UNIT, "");
        zenleVan.audioIter.networkPlacementLevel.cursorAssociated.RemoteConfig.scopeRuntimeImp(
                "{\"" + MaxAdManager.INTERSTITIAL_UNIT + "\":\"unit-c\"}");
        // Lets any work that scopeRuntimeImp posted to the main looper run before bitDirective
        // reads the config.
        runFor(100);
        rawInfr.bitDirective();
        rawInfr.intSerialization(0, 3);
        runFor(3000);
        assertTrue(PopupAdController.isAdShowing());
    }

    @Test
    public void noFillIsRetriedWithAGrowingDelay() {
        // With no interstitial unit id the load fails, which starts the retries.
        RemoteConfig.cacheValue(MaxAdManager.INTERSTITIAL_UNIT, "");
        rawInfr.bitDirective();
        runFor(1500);
        // The request comes 1.5 s after bitDirective.
        rawInfr.intSerialization(1, 3);
        runFor(100);
        // Retry timing traced from the request: the level is 1 at 100 ms, still 1 at 3900 ms and 2
        // by 4200 ms, so the next retry fires between 3.9 and 4.2 s. daDialog stays false
        // throughout.
        assertEquals(1, max().getRetryLevel());
        runFor(3800);
        assertEquals(1, max().getRetryLevel());
        runFor(300);
        assertEquals(2, max().getRetryLevel());
        assertFalse(rawInfr.daDialog(1, 3));
    }

    @Test
    public void destroyFreesTheAdsAndANewStartGetsAnOverlay() {
        rawInfr.bitDirective();
        rawInfr.intSerialization(2, 1);
        runFor(3000);
        // After polCombBlock, the root layout is null and the banner pair (2,1) no longer answers
        // true.
        rawInfr.polCombBlock();
        assertNull(PopupAdController.getRootLayout());
        assertFalse(rawInfr.daDialog(2, 1));

        // Once a new started activity becomes current, bitDirective attaches the root layout on
        // top of that activity's content.
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        TrackingApplication.currentActivity = next;
        rawInfr.bitDirective();
        ViewGroup content = next.findViewById(android.R.id.content);
        assertSame(PopupAdController.getRootLayout(), content.getChildAt(content.getChildCount() - 1));
    }
}
