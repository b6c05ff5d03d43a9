/*
 * Builds a vibration pattern from the shared list in exFrac and starts it on the activity's
 * Vibrator, repeating or playing once according to the flag. Along the way it removes exFrac's
 * pending handler runnable. It stores in exFrac.chillInterval the pattern's length from
 * exFrac.repeatIndex on, and records exFrac.chillStartTime.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.app.Activity;
import android.os.Vibrator;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * 震动执行任务
 */
class VibrationTask implements Runnable {
    final Activity activity;
    final boolean vibrate;

    VibrationTask(Activity activity, boolean vibrate) {
        this.activity = activity;
        this.vibrate = vibrate;
    }

    @Override
    public void run() {
        try {
            // Removes the queued runnable from exFrac.handler first, even when the pattern list
            // turns out to be null.
            if (exFrac.pendingRunnable != null) {
                exFrac.handler.removeCallbacks(exFrac.pendingRunnable);
            }

            if (exFrac.vibrationPattern == null) {
                return;
            }

            // Appends lastResumeTime and 0 only on the first run; wasResumed keeps later runs from
            // appending them again.
            if (!exFrac.wasResumed) {
                exFrac.vibrationPattern.add(exFrac.lastResumeTime);
                exFrac.vibrationPattern.add(0L);
                exFrac.wasResumed = true;
            }

            final long[] pattern = new long[exFrac.vibrationPattern.size()];
            exFrac.chillInterval = 0;

            for (int n = 0; n < exFrac.vibrationPattern.size(); n++) {
                pattern[n] = exFrac.vibrationPattern.get(n);
                exFrac.chillInterval += exFrac.vibrationPattern.get(n);
            }

            // Subtracts the entries before repeatIndex: for [100, 200, 300, 400] with repeatIndex
            // 2, the result is 1000 - 300 = 700. A repeatIndex beyond the array throws, is caught
            // below, and skips the vibration.
            for (int i = 0; i < exFrac.repeatIndex; i++) {
                exFrac.chillInterval -= pattern[i];
            }

            // Start vibration; repeat from index 0 when the flag is set, else play once
            try {
                final Vibrator vibrator = (Vibrator) activity.getSystemService(StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}));
                // Stops any current vibration so the new pattern replaces it.
                vibrator.cancel();
                vibrator.vibrate(pattern, vibrate ? 0 : -1);
            } catch (NullPointerException npe) {
                Logger.info(StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}), npe.getMessage());
            }

            // Reached even when the Vibrator lookup failed with a NullPointerException.
            exFrac.chillStartTime = System.currentTimeMillis();
        } catch (Exception anyE) {
            Logger.info(StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}),
                    StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}) + anyE.getMessage());
            Logger.info(StringDecryptor.decryptSeededFirst((byte) -44, new byte[]{}, new byte[]{}), anyE.getMessage());
        }
    }
}
