/*
 * Sets host.progressView's layout width to each positive animated value and requests a new layout.
 * Zero or negative values are ignored, keeping the last width, and nothing happens while
 * progressView is null.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.animation.ValueAnimator;

class WidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final LoadingOverlay host;

    WidthUpdateListener(LoadingOverlay host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (host.progressView != null) {
            int value = (int) animation.getAnimatedValue();
            if (value > 0) {
                host.progressView.getLayoutParams().width = value;
                host.progressView.requestLayout();
            }
        }
    }
}
