/*
 * Robolectric tests of EditorView and GlRenderer without a real GL thread: GlView overrides
 * queueEvent to collect tasks instead of running them. The tests check which tasks touches and
 * keys produce, that the engine keyboard puts its text into the host view, that a resume before
 * the surface exists leads to resume calls and no pause, and that surface creation lays the host
 * root out again. Where needed, a test runs the collected tasks itself in order, in place of the
 * GL thread.
 */
package cymeLia.subsMem.fontUpdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenleVan.audioIter.networkPlacementLevel.exFrac;

// The manifest's TrackingApplication stops on a hidden system service name; the GL view does not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineGlViewTest {
    // The GL thread: here its tasks are only collected.
    static class GlView extends EditorView {
        /**
         * Tasks meant for the GL thread, in queue order; each test decides whether to run them.
         */
        final List<Runnable> gl = new ArrayList<>();

        GlView(Context context) {
            super(context);
        }

        @Override
        public void queueEvent(Runnable runnable) {
            gl.add(runnable);
        }
    }

    private GlView view;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        view = new GlView(activity);
        view.setRenderer(new GlRenderer());
        root.addView(view);
        activity.setContentView(root);
    }

    @Test
    public void touchesAndEngineKeysGoToTheRendererOnTheGlThread() {
        // A down, a move and the back key each queue one task; volume up returns false and queues
        // nothing, which makes three tasks.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 12f, 24f, 0));
        assertTrue(view.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(view.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        assertEquals(3, view.gl.size());
        // The down task carries pointer 0 and y 20, and the move task holds only the current x of
        // its one pointer, 12; the down task's view shares this view's target.
        ApplyPositionTask down = (ApplyPositionTask) view.gl.get(0);
        assertEquals(0, down.pointerId);
        assertEquals(20f, down.y, 0f);
        ArrayUpdateTask move = (ArrayUpdateTask) view.gl.get(1);
        assertArrayEquals(new float[]{12f}, move.xs, 0f);
        assertEquals(KeyEvent.KEYCODE_BACK, ((KeyDownTask) view.gl.get(2)).keyCode);
        assertSame(view.target, down.view.target);
        // Running the tasks in order takes the place of the GL thread, and none of them may throw.
        for (Runnable task : view.gl) {
            task.run();
        }
    }

    // The keyboard field gets the engine's text, then the input method service, looked up by a hidden (empty)
    // name, is null and the handler stops there.
    @Test
    public void theEngineKeyboardTakesTheTextAndStopsAtTheHiddenInputService() {
        EditorView.openKeyboard("abc");

        // Idling runs the posted keyboard handler, which throws; the checks after it confirm what
        // the handler had done before it failed.
        assertThrows(NullPointerException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals("abc", view.hostView.getText().toString());
        assertEquals("abc", EditorView.watcher.text);
    }

    // The activity resumes before the GL surface exists: once it is created, the engine is resumed, not paused.
    @Test
    public void aResumeBeforeTheSurfaceExistsResumesTheEngineOnceItIsCreated() throws Exception {
        Activity activity = (Activity) view.getContext();
        exFrac.setActivity(activity);
        // The field is static, since it is set on a null target, and it gets a MusicPlayer on this
        // activity before the renderer runs.
        Field session = setterNameStream.class.getDeclaredField("musicPlayer");
        session.setAccessible(true);
        session.set(null, new MusicPlayer(activity));
        final List<String> calls = new ArrayList<>();
        // The overrides record each call in order and still run the real methods.
        GlRenderer renderer = new GlRenderer() {
            @Override
            public void resumeRendering() {
                calls.add("resume");
                super.resumeRendering();
            }

            @Override
            public void pauseRendering() {
                calls.add("pause");
                super.pauseRendering();
            }
        };
        GlView fresh = new GlView(activity);
        fresh.setRenderer(renderer);

        // onResume runs before any surface exists; the collected tasks run, then the surface is
        // created, and the record must read resume twice with no pause.
        fresh.onResume();
        for (Runnable task : fresh.gl) {
            task.run();
        }
        renderer.onSurfaceCreated(null, null);

        assertEquals(Arrays.asList("resume", "resume"), calls);
    }

    // Once the GL surface is up the host lays its root out once more, and then no more.
    @Test
    public void theSurfaceComingUpRelaysTheRootOutOnce() {
        Activity activity = (Activity) view.getContext();
        exFrac.setActivity(activity);
        // A one-element array lets the anonymous subclass change the count.
        final int[] layouts = {0};
        HostActivity host = Robolectric.buildActivity(HostActivity.class).get();
        host.contentFrame = new RelayoutFrameLayout(activity) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                layouts[0]++;
            }
        };
        activity.setContentView(host.contentFrame);
        shadowOf(Looper.getMainLooper()).idle();
        GlRenderer renderer = new GlRenderer();
        renderer.setSurfaceListener(host);
        // Reset after the first layout pass has finished, so that only passes caused by surface
        // creation are counted.
        layouts[0] = 0;

        renderer.onSurfaceCreated(null, null);
        // Two seconds of looper time let any delayed relayout run, and the count must then be
        // exactly 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(2, layouts[0]);
    }
}
