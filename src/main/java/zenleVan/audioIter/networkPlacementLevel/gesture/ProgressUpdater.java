/*
 * Polls a stored progress value and shows it on a LoadingOverlay whose fields it reads and writes
 * directly. Each run loads the value through AppParams with the overlay's activity and parses it.
 * It then saves the old progress and advances the overlay. On the UI thread it updates the count
 * text and animates the bar between the old and new percentages of the fourth slot's width. It
 * reposts the overlay's progressTask through its handler until progress reaches 100.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.logging.StringUtils;

class ProgressUpdater implements Runnable {

    final LoadingOverlay target;

    ProgressUpdater(LoadingOverlay target) {
        this.target = target;
    }

    @Override
    public void run() {
        String progress = AppParams.getStoredValue(
            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -1,
                new byte[]{}), target.activity);
        // A blank stored value is replaced by a fixed default string.
        if (StringUtils.isBlank(progress)) {
            progress = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{},
                (byte) -1);
        }
        if (!StringUtils.isBlank(progress)) {
            // If parsing fails, the value 1 is used.
            int reportedProgress = 1;
            try {
                reportedProgress = Integer.parseInt(progress);
            } catch (Exception e) {
                Logger.info(
                    StringDecryptor.decryptSeededFirst((byte) -1, new byte[]{},
                        new byte[]{}),
                    e.getMessage());
            }
            // Saves the value from before advanceProgress as the animation's starting point.
            target.lastProgress = target.progress;
            target.advanceProgress(reportedProgress);
            // The UI work is posted only when the reported value differs from the progress left by
            // advanceProgress, and when a bar and a fourth slot exist.
            if (reportedProgress != target.progress && target.progressView != null
                && target.slots[3] != null) {
                target.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (target.countText != null) {
                            target.countText.setText(
                                target.progress + StringDecryptor.decryptSeededFirst((byte) 71,
                                    new byte[]{},
                                    new byte[]{}));
                        }
                        if (target.lastProgress < 100) {
                            // Percent becomes pixels: with a slot width of 600, lastProgress 25
                            // and progress 50, the bar animates from 150 to 300.
                            target.animateProgress(
                                (int) ((target.slots[3]
                                    .width / 100.0) * target.lastProgress),
                                (int) ((target.slots[3]
                                    .width / 100.0) * target.progress));
                        } else if (target.progressAnimator != null) {
                            // At 100 or more the animation listeners are removed and the overlay's
                            // abort runs instead of a new animation.
                            target.progressAnimator.removeAllUpdateListeners();
                            target.abort();
                        }
                    }
                });
            }
        }
        // Polls again until the progress reaches 100
        if (target.progress < 100 && target.handler != null) {
            // Posts the overlay's progressTask after progressDuration; with no handler, polling
            // stops.
            target.handler.postDelayed(target.progressTask, target.progressDuration);
        }
    }
}
