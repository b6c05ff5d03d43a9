/*
 * Runnable that restarts device vibration with a given pattern. It reads the owning
 * VibrationController's activity and repeat flag and the static exFrac.repeatIndex, and writes
 * timing back into exFrac. It always cancels the current vibration first. It then either vibrates
 * and stamps exFrac.chillStartTime, or zeroes exFrac.chillInterval.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.os.Vibrator;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class VibrationPatternTask implements Runnable {

    final long[] pattern;

    final VibrationController owner;

    VibrationPatternTask(VibrationController controller, long[] pattern) {
        this.owner = controller;
        this.pattern = pattern;
    }

    @Override
    public void run() {
        try {
            Vibrator vibrator = (Vibrator) owner.activity.getSystemService(
                StringDecryptor.decryptWithKeySeed(new byte[]{},
                        new byte[]{},
                        (byte) 0x5C));
            // Stops any running pattern, so in the off branch the device is left still.
            vibrator.cancel();
            // a repeat index of -1 means vibration is switched off
            if (exFrac.repeatIndex != -1) {
                // Repeat index 0 loops the pattern from its start until cancelled; -1 plays it
                // once.
                vibrator.vibrate(pattern, owner.repeat ? 0 : -1);
                exFrac.chillStartTime = System.currentTimeMillis();
            } else {
                exFrac.chillInterval = 0L;
            }
        } catch (NullPointerException e) {
            Logger.info(
                StringDecryptor.decryptWithKeySeed(new byte[]{},
                        new byte[]{},
                        (byte) 0x5C),
                e.getMessage());
        }
    }
}
