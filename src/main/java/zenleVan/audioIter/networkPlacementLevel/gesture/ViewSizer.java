/*
 * Holds one View and resizes it on demand by writing pixel width or height into its existing
 * layout params and requesting a layout. Every setter call is ignored until a view has been
 * attached.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.view.View;

public class ViewSizer {
    private View view;

    public void setHeight(final int height) {
        if (this.view != null) {
            this.view.getLayoutParams().height = height;
            // Changing the layout params alone does not resize the view; requestLayout makes the
            // new size take effect on the next layout pass.
            this.view.requestLayout();
        }
    }

    public void setView(final View view) {
        this.view = view;
    }

    public void setTargetView(final View view) {
        setView(view);
    }

    public void setWidth(final int width) {
        if (this.view != null) {
            this.view.getLayoutParams().width = width;
            this.view.requestLayout();
        }
    }
}
