/*
 * Runnable that ends the progress of the loading overlay shared in arguPrinRefe.loadingOverlay; it
 * does nothing when no overlay has been created or its activity is finishing.
 */
package zenleVan.audioIter.networkPlacementLevel.scSignStat;

import android.app.Activity;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class LoadingFinishTask implements Runnable {
    final Activity activity;

    LoadingFinishTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (arguPrinRefe.loadingOverlay != null && !activity.isFinishing()) {
            Logger.warn(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}), StringDecryptor.decryptSeededFirst((byte) 116, new byte[]{}, new byte[]{}));
            arguPrinRefe.loadingOverlay.finishProgress();
        }
    }
}
