/*
 * Picks one of three ad paths for the current activity and makes sure it runs on the main thread.
 * The first path needs ads enabled and a stored app parameter that equals a fixed string. The
 * second path needs a cached remote flag that parses as true. Otherwise the app-open manager is
 * used.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;
import android.os.Looper;

import app.codec.StringDecryptor;

import cymeLia.subsMem.fontUpdate.ActivityTracker;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;

class ShowOnResumeTask implements Runnable {
    @Override
    public void run() {
        if (OverlayHost.adsEnabled && StringDecryptor.decodeKeyLast(new byte[]{},
                new byte[]{}, (byte) 0)
                .equals(AppParams.getStoredValue(StringDecryptor.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0)))) {
            Activity activity = ActivityTracker.getCurrentActivity();
            // Checking the looper keeps ad work on the main thread; on a background thread the
            // work is wrapped and posted through the activity's runOnUiThread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                AdDisplayDelegate.appOpenAdManager.verifyAndLoad();
            } else {
                activity.runOnUiThread(new DeferredCallTask(this));
            }
        } else if (Boolean.parseBoolean(RemoteConfig.getCachedOrElse(StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 0, new byte[]{}),
                StringDecryptor.decodePair(new byte[]{},
                new byte[]{})))) {
            Activity activity = ActivityTracker.getCurrentActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                rawInfr.getPageController().init(activity, false);
            } else {
                activity.runOnUiThread(new SessionInterstitialTask(this, activity));
            }
        } else {
            Activity activity = ActivityTracker.getCurrentActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                AdDisplayDelegate.appOpenAdManager.verifyAndLoad();
            } else {
                activity.runOnUiThread(new DelegateRunnable(this));
            }
        }
    }
}
