/*
 * Checks two layout widgets on a started activity. BoundedFrameLayout caps its measured size at
 * the maxWidth and maxHeight attributes. TouchInterceptLayout, once enabled, intercepts a down
 * touch unless the touch falls on its visible target view.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenleVan.audioIter.R;

/** The ad layout widgets: the bounded frame and the touch filter. */
// The app's Application stops on hidden strings; the widgets need only an activity.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class AdWidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void boundedFrameKeepsWithinItsMaximumSize() {
        // The caps are 120 by 80 px. Offered exactly 500 by 60, the frame measures 120 wide, which
        // is capped, and 60 high, since 60 is already under 80.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.maxWidth, "120px")
                .addAttribute(R.attr.maxHeight, "80px")
                .build();
        BoundedFrameLayout frame = new BoundedFrameLayout(activity, attrs);
        frame.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        assertEquals(120, frame.getMeasuredWidth());
        assertEquals(60, frame.getMeasuredHeight());
    }

    /**
     * A single ACTION_DOWN at (x, y) with no meta state, stamped with the current uptime.
     */
    private static MotionEvent down(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    @Test
    public void touchFilterSwallowsTouchesOutsideTheTarget() {
        TouchInterceptLayout layout = new TouchInterceptLayout(activity);
        View target = new View(activity);
        layout.addView(target, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(layout);
        // Layout is done by hand: the layout is a 400 px square at the origin and the target fills
        // its top-left 100 px square.
        layout.layout(0, 0, 400, 400);
        target.layout(0, 0, 100, 100);
        layout.setTargetView(target);

        // Interception is off by default, so even a touch outside the target passes through.
        assertFalse(layout.onInterceptTouchEvent(down(300, 300)));
        layout.setInterceptEnabled(true);
        // touches come in the layout's own coordinates; the layout sits below the window's top bar
        int[] at = new int[2];
        layout.getLocationInWindow(at);
        assertTrue(at[1] > 0);
        // (300, 300) lies outside the target and is taken; (50, 50) lies on it and is left alone.
        assertTrue(layout.onInterceptTouchEvent(down(300, 300)));
        assertFalse(layout.onInterceptTouchEvent(down(50, 50)));
        // A GONE target no longer shields its area, so the same touch is now intercepted.
        target.setVisibility(View.GONE);
        assertTrue(layout.onInterceptTouchEvent(down(50, 50)));
    }
}
