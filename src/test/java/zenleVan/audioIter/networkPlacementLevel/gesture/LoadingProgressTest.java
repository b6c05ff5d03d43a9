/*
 * Checks LoadingOverlay.advanceProgress. A reported 60 becomes the progress at once. Repeated
 * reports of 0 move it forward by at most 5 per step and never past 99.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The manifest's TrackingApplication stops on a hidden system service name; the progress rule does not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingProgressTest {

    @Test
    public void progressTakesTheReportedValueElseCreepsButNeverReachesAHundred() {
        // The overlay needs only an unstarted Robolectric Activity; both of its string arguments
        // are empty.
        LoadingOverlay screen = new LoadingOverlay(Robolectric.buildActivity(Activity.class).get(), "", "");
        screen.advanceProgress(60);
        assertEquals(60, screen.progress);

        int last = screen.progress;
        // Each step may neither go back nor jump by more than 5. After 200 steps from 60 the
        // progress must rest at 99, not 100.
        for (int i = 0; i < 200; i++) {
            screen.advanceProgress(0);
            assertTrue(screen.progress >= last && screen.progress - last <= 5);
            last = screen.progress;
        }
        assertEquals(99, screen.progress);
    }
}
