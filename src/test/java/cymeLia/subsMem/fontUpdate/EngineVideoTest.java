/*
 * Drives NativeViewManager's static player calls. These are posted to the main looper and act on
 * VideoView children of a FrameLayout, so each step idles the looper before checking. Building a
 * manager in setUp ties the fresh Host and layout to the static calls. The Host subclass keeps the
 * events meant for the GL thread instead of running them, so the number of queued events shows how
 * many state changes reached the engine. One test calls a VideoView's layout directly to check
 * aspect-ratio fitting.
 */
package cymeLia.subsMem.fontUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// The manifest's TrackingApplication stops on a hidden system service name; the video players do not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineVideoTest {
    // The host's GL thread: the engine's events are only collected here.
    public static class Host extends HostActivity {
        /**
         * Runnables that were queued for the engine but are kept unrun so they can be counted.
         */
        final List<Runnable> glEvents = new ArrayList<>();

        @Override
        public void queueEvent(Runnable runnable) {
            // Only collects the event: no engine code runs in these tests.
            glEvents.add(runnable);
        }
    }

    private Host host;
    private FrameLayout layout;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Host.class).get();
        layout = new FrameLayout(host);
        // The instance is discarded, yet the later static calls still add children to this layout.
        new NativeViewManager(host, layout);
    }

    private static void idle() {
        // Runs every task already posted to the main looper, which is where the manager applies
        // its changes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theEngineCreatesPlacesAndRemovesAPlayer() {
        NativeViewManager.createVideoWidget(3);
        NativeViewManager.setVideoRect(3, 10, 20, 320, 180);
        // Creating and placing are posted work, so the child exists only after idling.
        idle();
        VideoView video = (VideoView) layout.getChildAt(0);
        assertEquals(3, video.playerId);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) video.getLayoutParams();
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);

        // Full screen over 800x480 moves the player to the area's origin, setting the left margin
        // to 0 and the view width to 800.
        NativeViewManager.setFullScreenEnabled(3, true, 800, 480);
        NativeViewManager.setVideoVisible(3, false);
        idle();
        assertEquals(0, ((FrameLayout.LayoutParams) video.getLayoutParams()).leftMargin);
        assertEquals(800, video.viewWidth);
        assertEquals(View.INVISIBLE, video.getVisibility());

        NativeViewManager.removeVideoWidget(3);
        idle();
        assertEquals(0, layout.getChildCount());
    }

    @Test
    public void aVideoOfTheAreasOwnRatioFillsTheArea() {
        // A player built directly with id 9, outside the manager, to test layout alone.
        VideoView video = new VideoView(host, 9);
        video.videoWidth = 400;
        video.videoHeight = 200;
        video.setKeepAspectRatio(true);
        // The video is 400x200 (ratio 2:1) and the area is 200x100 (also 2:1), so keeping the
        // ratio still fills the area exactly.
        video.setLayout(0, 0, 200, 100);
        assertEquals(200, video.viewWidth);
        assertEquals(100, video.viewHeight);
    }

    @Test
    public void aRemoteVideoPlaysToItsEndAndEachStateGoesToTheEngine() {
        // Nothing listens on port 1. The media info registered for this URI makes the Robolectric
        // player report a 1000 ms duration and a preparation delay of 0.
        String url = "http://127.0.0.1:1/intro.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host, Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        NativeViewManager.createVideoWidget(1);
        idle();
        VideoView video = (VideoView) layout.getChildAt(0);
        // The test calls surfaceCreated itself so the player has a surface before a URL is set.
        video.surfaceCallback.surfaceCreated(video.getHolder());

        NativeViewManager.setVideoUrl(1, 1, url);
        NativeViewManager.startVideo(1);
        idle();
        assertTrue(video.isPlaying());
        // Starting sends one state event to the engine.
        assertEquals(1, host.glEvents.size());

        NativeViewManager.pauseVideo(1);
        idle();
        assertFalse(video.isPlaying());
        // Pausing adds a second one.
        assertEquals(2, host.glEvents.size());

        NativeViewManager.resumeVideo(1);
        // Two seconds outlasts the 1000 ms duration, so playback runs to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(video.mediaPlayer);
        // Resuming and the end of playback add two more events, and the finished player is
        // released.
        assertEquals(4, host.glEvents.size());
    }
}
