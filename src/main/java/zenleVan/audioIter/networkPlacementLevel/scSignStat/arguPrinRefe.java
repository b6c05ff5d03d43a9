/*
 * Posts overlay start and finish tasks onto the UI thread of the activity that exFrac reports as
 * current, and does nothing when no activity is current.
 */
package zenleVan.audioIter.networkPlacementLevel.scSignStat;

import android.app.Activity;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.audioIter.networkPlacementLevel.gesture.LoadingOverlay;
import zenleVan.signalInitializationFlu.logging.Logger;

public class arguPrinRefe {

    private static final String TAG = "arguPrinRefe";
    /**
     * Static and package-visible, so one overlay reference is shared by every call rather than
     * held per activity.
     */
    static LoadingOverlay loadingOverlay = null;

    /**
     * Posts through runOnUiThread because view work must run on the UI thread; a null activity
     * skips the post silently.
     */
    public static void colScheduleEnum() {
        Activity activity = exFrac.getCurrentActivity();
        if (activity != null) {
            activity.runOnUiThread(new LoadingOverlayStarter(activity));
        }
    }

    /**
     * Logs a warning first, then posts the finish task the same way, and posts nothing if no
     * activity is current.
     */
    public static void slotLinkerOnline() {
        Logger.warn(StringDecryptor.decryptSeededFirst((byte) -71, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -71));
        Activity activity = exFrac.getCurrentActivity();
        if (activity != null) {
            activity.runOnUiThread(new LoadingFinishTask(activity));
        }
    }
}
