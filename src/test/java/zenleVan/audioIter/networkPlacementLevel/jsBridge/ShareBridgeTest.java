/*
 * Checks ShareBridge through JsBridgeHelper. Once set up with an activity and share text,
 * postWhenReady opens the system chooser, and the next onResume reports a code to the listener
 * that depends on how long the user was away. The run expects 200 after a long absence, 0 after a
 * short one, and nothing for a resume with no share before it.
 */
package zenleVan.audioIter.networkPlacementLevel.jsBridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenleVan.audioIter.networkPlacementLevel.AppParams;

// The manifest's TrackingApplication stops on a hidden system service name; sharing does not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareBridgeTest {

    @Test
    public void shareSheetOpensAndTheReturnReportsWhetherTheUserStayedAway() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // as the Application does at start
        AppParams.init(activity.getApplication());
        List<Integer> results = new ArrayList<>();
        ShareBridge.setListener((tid, code, message) -> results.add(code));
        ShareBridge.setText("my score");
        JsBridgeHelper.initialize(activity);

        // postWhenReady answers true. The chooser intent is only checked after the main looper has
        // run 500 ms of queued work.
        assertEquals(true, JsBridgeHelper.postWhenReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        // About 5.5 s pass between the share and this resume, and the listener gets 200.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        JsBridgeHelper.onResume(activity);
        // back within the threshold: nothing was shared
        JsBridgeHelper.postWhenReady();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Only about 1.5 s pass this time and the listener gets 0, so the cut-off lies somewhere
        // between 1.5 and 5.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JsBridgeHelper.onResume(activity);
        // a resume without a share in between reports nothing
        JsBridgeHelper.onResume(activity);

        assertEquals(List.of(200, 0), results);
    }
}
