/*
 * exFrac records off and on durations with recordTimestamps and replays them as a repeating
 * vibration pattern. updateChillState schedules the next cycle on the main looper and keeps the
 * scheduled VibrationPatternTask in pendingRunnable. resetState in setUp clears what earlier tests
 * recorded, and cancelVibration clears the pending task and stops the device vibrator.
 */
package zenleVan.audioIter.networkPlacementLevel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The manifest's TrackingApplication stops on a hidden system service name; vibration does not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VibrationPatternTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        exFrac.setActivity(activity);
        exFrac.resetState();
    }

    private long nextTaskDelay() {
        // Delay until the next task on the main looper, measured from the current uptime in
        // milliseconds.
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    @Test
    public void chillWaitsForTheNextCycleOfTheRecordedPatternAndCancelStopsIt() {
        // Each call records a gap and then an on-time: 100 and 200, then 50 and 300.
        exFrac.recordTimestamps(100, 200);
        exFrac.recordTimestamps(50, 300);
        exFrac.startVibration(true);
        // the first gap closes the loop: wait 0, on 200, off 50, on 300, off 100
        long[] pattern = {0, 200, 50, 300, 100, 0};

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        exFrac.updateChillState(true);
        VibrationPatternTask next = (VibrationPatternTask) exFrac.pendingRunnable;
        assertArrayEquals(pattern, next.pattern);
        assertTrue(next.owner.repeat);
        // One cycle lasts 200+50+300+100 = 650 ms; 200 ms have passed, so the next cycle starts in
        // 650-200 = 450 ms.
        assertEquals(450, nextTaskDelay());

        // switched off for longer than one cycle: the pattern starts again at once
        exFrac.startVibration(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // 1000 ms off is longer than the 650 ms cycle, so the delay is 0.
        exFrac.updateChillState(true);
        assertEquals(0, nextTaskDelay());

        exFrac.cancelVibration();
        assertNull(exFrac.pendingRunnable);
        // Cancelling also stops the system vibrator, as its Robolectric shadow shows.
        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isCancelled());
    }
}
