package zenleVan.audioIter.networkPlacementLevel.scSignStat;

import android.app.Activity;

import codec.StringDecoder;

import zenleVan.signalInitializationFlu.util.logging.Logger;

class ActivityStopTask implements Runnable {
    final Activity activity;

    ActivityStopTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (arguPrinRefe.banner != null && !activity.isFinishing()) {
            Logger.warn(StringDecoder.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}), StringDecoder.decryptSeededFirst((byte) 116, new byte[]{}, new byte[]{}));
            arguPrinRefe.banner.finishProgress();
        }
    }
}
