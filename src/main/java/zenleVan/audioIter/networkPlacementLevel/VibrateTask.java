package zenleVan.audioIter.networkPlacementLevel;

import android.app.Activity;
import android.os.Vibrator;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class VibrateTask implements Runnable {
    VibrateTask(Activity activity, long durationMillis) {
        this.activity = activity;
        this.durationMillis = durationMillis;
    }

    @Override
    public void run() {
        try {
            Vibrator vibrator = (Vibrator)this.activity.getSystemService(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)8));
            vibrator.vibrate(this.durationMillis);
        } catch (NullPointerException e) {
            Logger.info(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)8, new byte[]{}), e.getMessage());
        }

    }

    private final Activity activity;
    private final long durationMillis;
}
