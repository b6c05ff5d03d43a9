/*
 * Calls abort() on its LoadingOverlay as soon as an animation ends; start and repeat events do
 * nothing.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {

    final LoadingOverlay owner;

    AnimationEndListener(LoadingOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.abort();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
