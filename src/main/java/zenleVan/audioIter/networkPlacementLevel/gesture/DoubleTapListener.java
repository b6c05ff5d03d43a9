/*
 * Turns a double tap on the owning ZoomImageView into an animated zoom around the tap point: below
 * maxScale it zooms in to maxScale, otherwise back to the owner's minScale.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 双击监听器。
 * <p>
 * 负责定义双击缩放的连动逻辑。
 */
class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
   
    final ZoomImageView owner;

   
    DoubleTapListener(ZoomImageView owner) {
        this.owner = owner;
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // While a zoom is already running, the tap is consumed without starting another one.
        if (owner.scaling) return true;
            float focusX = e.getX();
            float focusY = e.getY();

            if (owner.getCurrentScale() < ZoomImageView.maxScale) {
                // The first step is posted after 16 ms; this class sets scaling but never clears
                // it.
                owner.postDelayed(new ZoomStepRunnable(owner, ZoomImageView.maxScale, focusX, focusY), 16L);
                owner.scaling = true;
            } else {
                owner.postDelayed(new ZoomStepRunnable(owner, owner.minScale, focusX, focusY), 16L);
                owner.scaling = true;
            }
            return true;
    }
}
