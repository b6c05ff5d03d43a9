/*
 * Checks that ProgressBarTarget.updateOnMainThread sets a horizontal ProgressBar and returns true
 * on the main thread. Called from a worker thread, it returns false and leaves the bar at its old
 * value.
 */
package zenleVan.audioIter.networkPlacementLevel.library.imaging.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.ProgressBar;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The manifest's TrackingApplication stops on a hidden system service name; the progress target does not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgressBarTargetTest {

    @Test
    public void downloadProgressReachesTheBarOnlyFromTheMainThread() throws InterruptedException {
        // The horizontal style gives a determinate bar, so setProgress takes effect and
        // getProgress shows it.
        ProgressBar bar = new ProgressBar(Robolectric.buildActivity(Activity.class).get(), null, android.R.attr.progressBarStyleHorizontal);
        ViewTargetApi target = new ProgressBarTarget(bar);

        assertTrue(target.updateOnMainThread(40));
        assertEquals(40, bar.getProgress());

        // Starts true, so a false result proves the worker stored the call's answer rather than
        // never running.
        AtomicBoolean fromWorker = new AtomicBoolean(true);
        Thread worker = new Thread(() -> fromWorker.set(target.updateOnMainThread(80)));
        worker.start();
        worker.join();
        assertFalse(fromWorker.get());
        assertEquals(40, bar.getProgress());
    }
}
