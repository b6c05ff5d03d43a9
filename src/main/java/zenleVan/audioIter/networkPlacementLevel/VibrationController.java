package zenleVan.audioIter.networkPlacementLevel;

import android.app.Activity;
import android.os.Handler;

/**
 * Plays the recorded vibration pattern again after the given offset, so that a chill
 * change lines up with the next cycle of the running pattern; repeats while chill is on.
 */
class VibrationController implements Runnable {
    final Activity activity;
    final boolean repeat;
    final long delayMillis;

    VibrationController(Activity activity, boolean repeat, long delayMillis) {
        this.activity = activity;
        this.repeat = repeat;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        if (exFrac.handler == null) {
            exFrac.handler = new Handler(activity.getMainLooper());
        }
        if (exFrac.pendingRunnable != null) {
            exFrac.handler.removeCallbacks(exFrac.pendingRunnable);
            exFrac.pendingRunnable = null;
        }
        if (exFrac.vibrationPattern == null) {
            return;
        }
        long[] pattern = new long[exFrac.vibrationPattern.size()];
        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = exFrac.vibrationPattern.get(i);
        }
        exFrac.pendingRunnable = new VibrationPatternTask(this, pattern);
        exFrac.handler.postDelayed(exFrac.pendingRunnable, Math.max(0L, delayMillis));
    }
}
