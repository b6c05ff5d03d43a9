/*
 * Animation listener that dismisses its PopupLoader when the animation ends, so the popup stays
 * until a fade-out completes; start and repeat events do nothing.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.view.animation.Animation;

class PopupFadeOutListener implements Animation.AnimationListener {

    final PopupLoader popupLoader;

    PopupFadeOutListener(PopupLoader popupLoader) {
        this.popupLoader = popupLoader;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        popupLoader.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
