/*
 * Drives the progress display from an animated pixel width. Each frame sets host.progressView's
 * layout width to the value and shows it as a percentage of host.slots[3].width in countText.
 * host.abort is called once the percentage reaches 100, or whenever the value is zero or negative.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.animation.ValueAnimator;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final LoadingOverlay host;

    ProgressUpdateListener(LoadingOverlay host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        if (value > 0) {
            // Rounding up counts any partial percent: a value of 121 against a width of 240 gives
            // 50.42, shown as 51, and 240 gives 100, which triggers abort.
            int percent = (int) Math.ceil((value * 100.0) / host.slots[3].width);

            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{},
                            new byte[]{},
                            (byte) -0x33),
                    String.format(StringDecryptor.decryptWithSeed(new byte[]{},
                            (byte) -0x33,
                            new byte[]{}),
                            percent));

            // countText may be null; the width update and the abort check run regardless.
            if (host.countText != null) {
                host.countText.setText(percent +
                        StringDecryptor.decryptWithKeySeed(new byte[]{},
                                new byte[]{},
                                (byte) -0x33));
            }
            host.progressView.getLayoutParams().width = value;
            host.progressView.requestLayout();
            if (percent >= 100) {
                host.abort();
            }
        } else {
            host.abort();
        }
    }
}
