/*
 * Checks, under Robolectric, how the orientation code turns accelerometer readings and screen
 * sizes into the activity's requested orientation. The first test feeds OrientationSensorListener
 * hand-built readings and advances the main looper's clock between them, so a flip is seen only
 * once the same tilt has lasted long enough, and only while the lock is on. The other two set
 * sizes through patternStr, whose answer depends on whether exFrac tracks an activity; that is
 * shared static state, so each test sets it first.
 */
package zenleVan.audioIter.networkPlacementLevel.orientation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import zenleVan.audioIter.networkPlacementLevel.exFrac;

// The manifest's TrackingApplication stops on a hidden system service name; the sensor path does not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrientationFollowTest {

    // the device held with its right side down: 90 degrees
    private static SensorEvent rightSideDown() {
        // Only the sensor type and the three axis values are set; the whole 9.8 reading lies on x
        // with y and z at zero, so the tilt is a full quarter turn with no forward lean.
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{-9.8f, 0f, 0f}).build();
    }

    /**
     * Mirror of rightSideDown: the same reading with x positive, for the opposite landscape.
     */
    private static SensorEvent leftSideDown() {
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{9.8f, 0f, 0f}).build();
    }

    @Test
    public void landscapeFlipsOnlyAfterTheTiltHoldsForHalfASecond() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting from LANDSCAPE makes the first flip show up as a change to REVERSE_LANDSCAPE.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        OrientationSensorListener sensor = new OrientationSensorListener(new OrientationHandler(activity));
        // Following is switched on before any reading; the last block shows that readings change
        // nothing once it is off.
        sensor.onLockChanged(true);

        sensor.onSensorChanged(rightSideDown());
        // Only 300 ms of the same tilt have passed when the second reading arrives, short of half
        // a second, so the request must still be LANDSCAPE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        sensor.onSensorChanged(rightSideDown());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // Another 300 ms puts the hold at 600 ms, so this third reading flips the request to
        // REVERSE_LANDSCAPE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        sensor.onSensorChanged(rightSideDown());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());

        // Turning to the other side starts a new hold; after 600 ms of it the request returns to
        // LANDSCAPE.
        sensor.onSensorChanged(leftSideDown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        sensor.onSensorChanged(leftSideDown());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // an unlocked screen does not follow the sensor
        sensor.onLockChanged(false);
        // The same 600 ms hold that flipped the screen above now leaves LANDSCAPE in place.
        sensor.onSensorChanged(rightSideDown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        sensor.onSensorChanged(rightSideDown());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void screenSizeFollowsTheRequestedOrientation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // setActivity is a static call, so the tracked activity is shared state; this test sets it
        // and the third test clears it.
        exFrac.setActivity(activity);
        // With both flags true, the size below comes back as landscape.
        patternStr.setCustomOrientation(true, true);

        // 720 by 1280 is a portrait size; the asserts expect it swapped to 1280 by 720 and the
        // activity asked for LANDSCAPE.
        patternStr.setScreenSize(720, 1280);

        assertEquals(1280, patternStr.getScreenWidth());
        assertEquals(720, patternStr.getScreenHeight());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void screenSizeIsKeptWhileNoActivityIsTracked() {
        // With no activity tracked and both flags false, 720 by 1280 is returned exactly as given.
        exFrac.setActivity(null);
        patternStr.setCustomOrientation(false, false);

        patternStr.setScreenSize(720, 1280);

        assertEquals(720, patternStr.getScreenWidth());
        assertEquals(1280, patternStr.getScreenHeight());
    }
}
