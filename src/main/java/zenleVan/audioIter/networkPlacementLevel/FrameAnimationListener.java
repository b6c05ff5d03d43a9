/*
 * Animation listener that runs exFrac.callback when the animation starts. When it ends, it sets
 * exFrac.showOnResume and hands the layout and exFrac.overlayImage to exFrac.resumeAnimation.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.view.animation.Animation;
import android.widget.FrameLayout;

class FrameAnimationListener implements Animation.AnimationListener {
    final FrameLayout layout;

    FrameAnimationListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        exFrac.showOnResume = true;

        exFrac.resumeAnimation(layout, exFrac.overlayImage);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        exFrac.callback.execute();
    }

    /**
     * Repeats need no handling.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {}
}
