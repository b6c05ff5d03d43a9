/*
 * FrameLayout that can be asked, through setLayoutPending(true), to schedule one extra refresh
 * after its next layout pass. onLayout lays out children as usual and, if the flag is set, posts a
 * LayoutRefresher for this view 41 ms later.
 */
package cymeLia.subsMem.fontUpdate;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RelayoutFrameLayout extends FrameLayout {
    /**
     * Set from outside and cleared by onLayout; it starts false, so no refresh is posted until
     * someone requests one.
     */
    private boolean layoutPending;

    public RelayoutFrameLayout(Context context) {
        super(context);
        this.layoutPending = false;
    }

    public RelayoutFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.layoutPending = false;
    }

    public void setLayoutPending(boolean pending) {
        this.layoutPending = pending;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.layoutPending) {
            // The Handler is bound to the thread running onLayout, so the refresher runs on that
            // same thread after the 41 ms delay.
            new Handler().postDelayed(new LayoutRefresher(this), 41);
            // Cleared right after posting, so one request gives exactly one delayed refresh even
            // if the refresher triggers more layout passes.
            this.layoutPending = false;
        }
    }
}
