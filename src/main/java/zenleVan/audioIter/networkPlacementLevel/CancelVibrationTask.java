/*
 * Cancels vibration for the given Activity in two steps through state shared on exFrac: it removes
 * any pattern task still queued on exFrac.handler, then stops the system vibrator.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/** Stops the vibrator and drops a pattern that is waiting to start. */
class CancelVibrationTask implements Runnable {
    final Activity activity;

    CancelVibrationTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (exFrac.handler != null && exFrac.pendingRunnable != null) {
            exFrac.handler.removeCallbacks(exFrac.pendingRunnable);
        }
        // Cleared even when no handler exists, so the next VibrationController run finds nothing
        // left to remove.
        exFrac.pendingRunnable = null;
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
