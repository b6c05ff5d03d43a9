/*
 * Lets a FrameLayout take touches that fall outside one chosen view while intercepting is switched
 * on. onInterceptTouchEvent records each event's position for getTouchX and getTouchY. When
 * enabled, it returns true if the target is missing, not visible, or not under the touch, so the
 * gesture goes to this layout instead of its children. Touches inside the target fall through to
 * FrameLayout's default. The target is located through window positions and then compared in this
 * layout's own coordinates.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class TouchInterceptLayout extends FrameLayout {

    private static final String LOG_TAG = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 39);

    /**
     * Off by default. While off, touches are handled as in a plain FrameLayout.
     */
    private boolean interceptEnabled;

    /**
     * These are the last coordinates seen by onInterceptTouchEvent, relative to this layout. They
     * update even when intercepting is off.
     */
    private float touchX;
    private float touchY;

    /**
     * The target can be any view in the same window and need not be a direct child, since its
     * position is found through window coordinates.
     */
    private View targetView;

    public TouchInterceptLayout(@NonNull Context context) {
        super(context);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public float getTouchY() {
        return touchY;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public View getTargetView() {
        return targetView;
    }

    public float getTouchX() {
        return touchX;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        touchX = ev.getX();
        touchY = ev.getY();

        if (interceptEnabled) {
            Logger.warn(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 39));
            if (targetView != null && targetView.getVisibility() == View.VISIBLE) {
                Logger.warn(LOG_TAG, StringDecryptor.decryptSeededFirst((byte) 39, new byte[]{}, new byte[]{}) + ev.getX());
                Logger.warn(LOG_TAG, StringDecryptor.decryptSeededFirst((byte) 39, new byte[]{}, new byte[]{}) + ev.getY());
                // Subtracting the two window positions gives the target's offset inside this
                // layout. For example, a layout at (0,100) and a target at (40,160) give (40,60).
                int[] vloc = new int[2];
                targetView.getLocationInWindow(vloc);
                int[] own = new int[2];
                getLocationInWindow(own);
                // the event is in this layout's coordinates
                int x = vloc[0] - own[0];
                int y = vloc[1] - own[1];
                Logger.warn(LOG_TAG, StringDecryptor.decryptSeededFirst((byte) 39, new byte[]{}, new byte[]{}) + x);
                Logger.warn(LOG_TAG, StringDecryptor.decryptSeededFirst((byte) 39, new byte[]{}, new byte[]{}) + y);
                Logger.warn(LOG_TAG, StringDecryptor.decryptSeededFirst((byte) 39, new byte[]{}, new byte[]{}) + targetView.getWidth());
                Logger.warn(LOG_TAG, StringDecryptor.decryptSeededFirst((byte) 39, new byte[]{}, new byte[]{}) + targetView.getHeight());
                // The bounds use strict comparisons, so a touch exactly on an edge counts as
                // outside. With the target at (40,60) sized 200x80, a touch at (50,70) passes
                // through to the children, and one at (10,70) is intercepted.
                if (!((x < ev.getX() && ev.getX() < x + targetView.getWidth()) && (y < ev.getY() && ev.getY() < y + targetView.getHeight()))) {
                    return true;
                } else {
                    Logger.warn(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 39));
                }
            } else {
                // Without a visible target there is nothing to let through, so every touch is
                // taken.
                return true;
            }
        }

        // Also reached when intercepting is off or the touch lands inside the target.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Takes effect from the next intercept check. A gesture already intercepted stays with this
     * layout.
     */
    public void setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

    public boolean isInterceptEnabled() {
        return interceptEnabled;
    }


}
