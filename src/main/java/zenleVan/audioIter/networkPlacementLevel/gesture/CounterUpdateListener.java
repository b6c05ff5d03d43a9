/*
 * Reveals host.titleText step by step: each animation frame's int value is the end index passed to
 * LoadingOverlay.substringBytes, and the result is shown in host.subtitleView.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.animation.ValueAnimator;

class CounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final LoadingOverlay host;

    CounterUpdateListener(LoadingOverlay host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        host.subtitleView.setText(LoadingOverlay.substringBytes(host.titleText, 0, value));
    }
}
