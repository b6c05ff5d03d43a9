package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.animation.ValueAnimator;

class CounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SplashAdView host;

    CounterUpdateListener(SplashAdView host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        host.subtitleView.setText(SplashAdView.substringBytes(host.titleText, 0, value));
    }
}
