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
        if (owner.isAnimating) return true;
            float focusX = e.getX();
            float focusY = e.getY();

            if (owner.getScale() < ZoomImageView.MAX_SCALE) {
                owner.postDelayed(new ZoomStepRunnable(owner, ZoomImageView.MAX_SCALE, focusX, focusY), 16L);
                owner.isAnimating = true;
            } else {
                owner.postDelayed(new ZoomStepRunnable(owner, owner.minScale, focusX, focusY), 16L);
                owner.isAnimating = true;
            }
            return true;
    }
}
