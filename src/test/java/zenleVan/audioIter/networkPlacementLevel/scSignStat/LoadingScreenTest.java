package zenleVan.audioIter.networkPlacementLevel.scSignStat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.audioIter.networkPlacementLevel.gesture.LoadingOverlay;

// The manifest's TrackingApplication stops on a hidden system service name; the loading screen does not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingScreenTest {

    @Test
    public void engineShowsTheLoadingScreenOverTheHostLayoutAndFinishesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout hostRoot = new RelativeLayout(activity);
        activity.setContentView(hostRoot);
        exFrac.setActivity(activity);
        exFrac.setRootLayout(hostRoot);

        arguPrinRefe.colScheduleEnum();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertSame(arguPrinRefe.loadingOverlay.getRootLayout(), hostRoot.getChildAt(0));
        assertTrue(arguPrinRefe.loadingOverlay.isActive());

        arguPrinRefe.slotLinkerOnline();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, hostRoot.getChildCount());
        assertFalse(arguPrinRefe.loadingOverlay.isActive());
        // the progress poll has stopped with it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void fullModeLaysOutTheConfiguredBottomLogo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppParams.init(activity);
        // every setting is read under a hidden key, so this one value answers them all
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("", "{\"\":1}").commit();

        LoadingOverlay screen = new LoadingOverlay(activity, "", "");
        screen.show();

        // the background, then the bottom logo; the typing time then stops on the value
        assertEquals(2, screen.getRootLayout().getChildCount());
    }
}
