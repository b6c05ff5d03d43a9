/*
 * Static entry points around one shared AdManager. They read remote config values to choose a show
 * delay and an ad source, and they route manager calls onto the UI thread. initHelper and
 * resumeHelper call the manager directly when already on the main looper; otherwise they post an
 * AppOpenInitTask or AppOpenResumeTask to the current activity. scheduleDeferredLoad posts a
 * ShowOnResumeTask after the configured delay, which immediate mode cuts to zero.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import app.codec.StringDecryptor;

import cymeLia.subsMem.fontUpdate.ActivityTracker;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.adcontrol.AdManager;

@SuppressLint("NamingConventionWarning")
public class AdDisplayDelegate {


    /**
     * Every method here uses this one instance, and DeferredCallTask in the same package reads it
     * too, so all callers act on the same manager state.
     */
    static AdManager appOpenAdManager = new AdManager();

    /**
     * Reads the delay in seconds from remote config, taking the cached value or the given
     * fallback, and converts it to milliseconds. For example, "2.5" gives 2500, and "0.0015"
     * truncates to 1.
     */
    public static long getDelayMillis() {
        float delay;

        try {
            delay = Float.parseFloat(
                    RemoteConfig.getCachedOrElse(StringDecryptor
                            .decryptWithSeed(new byte[]{}, (byte) -68,
                                    new byte[]{}),
                            StringDecryptor
                                    .decryptSeededFirst((byte) -68,
                                            new byte[]{}, new byte[]{}))
            );



        } catch (NumberFormatException e) {

            Logger.info(
                    TAG,
                    StringDecryptor
                            .decryptSeededFirst((byte) -68,
                                    new byte[]{}, new byte[]{})
            );
            // An unparsable string falls back to one second, so the result becomes 1000.
            delay = 1.0f;
        }
        return (long) (delay * 1000.0f);
    }


    private final static String TAG =
            AdDisplayDelegate.class.getName();


    public static void initHelper() {




        Logger.warn(TAG,
                StringDecryptor
                        .decryptWithKeySeed(new byte[]{},
                                new byte[]{}, (byte) -68)
        );
        Activity activity = ActivityTracker.getCurrentActivity();

        // Compares loopers because the manager is called on the UI thread. From any other thread
        // the work is handed to the activity's runOnUiThread.
        boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();

        if (onMainThread) {

            appOpenAdManager.init(activity);
        }
        else {

           // Needs ActivityTracker to have returned an activity; the task is given that same
           // activity for the init it runs later.
           activity.runOnUiThread(new AppOpenInitTask(activity));

        }

    }


    public static boolean isAdReady()
    {

        boolean shouldShowAd = false;

        // Boolean.parseBoolean is true only for "true" ignoring case, so any other config value
        // selects the AdManager path.
        boolean useAggregator = Boolean.parseBoolean(RemoteConfig.getCachedOrElse(
                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -68),
                StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -68, new byte[]{})
        ));
        if (useAggregator) {

            // Asks the page controller with the fixed arguments -1001 and 2, in place of the local
            // manager.
            shouldShowAd = rawInfr.getPageController().canShow(-1001, 2);
        } else {
            shouldShowAd = appOpenAdManager.hasReadyAd();
            Logger.warn(TAG, StringDecryptor
                            .decryptWithSeed(new byte[]{}, (byte) -68,
                                    new byte[]{})
                            + shouldShowAd);
        }
        return shouldShowAd;
    }



    public static void logStateChange() {

        Logger.warn(TAG, StringDecryptor
                .decryptSeededFirst((byte) -68,
                        new byte[]{}, new byte[]{}));

    }


    public static void scheduleDeferredLoad() {

        Logger.warn(TAG,
                StringDecryptor
                        .decryptWithSeed(new byte[]{}, (byte) -68,
                                new byte[]{})
        );

        long delayMillis = getDelayMillis();

        // Immediate mode skips the configured wait, so the ShowOnResumeTask is posted with zero
        // delay.
        if (AdRuntime.immediateMode) {
            delayMillis = 0;
        }

        AdRuntime.postDelayedOnUi(new ShowOnResumeTask(), delayMillis);
    }

    public static void logCallback() {



        Logger.warn(TAG, StringDecryptor
                        .decryptWithKeySeed(new byte[]{},
                                new byte[]{}, (byte) -68)
                );
    }


    public static void resumeHelper() {
        Logger.warn(TAG, StringDecryptor
                .decryptSeededFirst((byte) -68,
                        new byte[]{}, new byte[]{}));


        Activity activity = ActivityTracker.getCurrentActivity();
        // Same thread split as initHelper, but the manager's scheduleResume is called in place of
        // init.
        boolean onMainThread =
                Looper.myLooper() == Looper.getMainLooper();

        if (onMainThread) {

            appOpenAdManager.scheduleResume(activity);
        }
        else {


            activity.runOnUiThread(
                        new AppOpenResumeTask(
                                activity)
            );

        }
    }
}
