/*
 * Exercises the ActivityStackManager singleton and the helpers built on it, feeding it two
 * activities directly. setUp first finishes whatever an earlier test left, then pushes a First and
 * a Second, so Second is on top. The tests cover lookup and removal by class, a window flag set on
 * every stacked activity, the two exit paths, and a toast shown through Messages.
 */
package zenleVan.signalInitializationFlu.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// The manifest's Application stops on a hidden system service name in onCreate; the stack is fed here directly.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {
    /**
     * Two empty subclasses give the stack distinct classes to find and finish by.
     */
    public static class First extends Activity {
    }

    public static class Second extends Activity {
    }

    /**
     * One instance is shared across tests, hence the clearing in setUp.
     */
    private final ActivityStackManager stack = ActivityStackManager.getInstance();
    private Activity first;
    private Activity second;

    @Before
    public void setUp() {
        // Clearing before building means leftovers from a failed test cannot change the counts
        // below.
        stack.finishAllActivities();
        first = Robolectric.buildActivity(First.class).create().get();
        second = Robolectric.buildActivity(Second.class).create().get();
        stack.pushActivity(first);
        stack.pushActivity(second);
    }

    @Test
    public void lastPushedIsOnTopAndFinishingByClassUncoversTheOneBelow() {
        assertSame(second, stack.getTopActivity());
        assertSame(first, stack.findActivity(First.class));

        // Finishing by class both finishes Second and drops it from the stack, uncovering First.
        stack.finishActivity(Second.class);
        assertTrue(second.isFinishing());
        assertSame(first, stack.getTopActivity());

        // removeActivity only drops First from the stack without finishing it, which leaves the
        // stack empty.
        stack.removeActivity(first);
        assertFalse(first.isFinishing());
        assertNull(stack.getTopActivity());
        assertNull(stack.findActivity(First.class));
    }

    @Test
    public void keepScreenOnReachesEveryActivityOnTheStack() {
        stack.keepScreenOn();
        // The main looper is idled before checking, so any change posted there has run.
        ShadowLooper.idleMainLooper();
        assertTrue(hasKeepScreenOn(first));
        assertTrue(hasKeepScreenOn(second));

        stack.clearKeepScreenOn();
        ShadowLooper.idleMainLooper();
        assertFalse(hasKeepScreenOn(first));
        assertFalse(hasKeepScreenOn(second));
    }

    @Test
    public void exitByRemovingTasksFinishesAllAndEmptiesTheStack() {
        // Passing true finishes both stacked activities, not just the one given, and empties the
        // stack.
        stack.exitApp(first, true);
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertEquals(0, stack.getActivityCount());
    }

    @Test
    public void exitDialogThatKeepsTheProcessOnlyRemovesTheTasks() {
        // A click on the exit dialog with false also finishes the activity and empties the stack.
        new ExitDialogListener(Messages.getInstance(), first, false).onClick(new AlertDialog.Builder(first).create(), 0);
        assertTrue(first.isFinishing());
        assertEquals(0, stack.getActivityCount());
    }

    @Test
    public void toastShowsOnTheTopActivity() {
        // With Second on top the toast shows, and Robolectric records its text.
        Messages.showShortToast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    private static boolean hasKeepScreenOn(Activity activity) {
        // True when the keep-screen-on bit is set among the window's flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }
}
