/*
 * Coordinates a splash ad that is shown at most once for the attached activity. attach stores the
 * activity and, when prepareAdIds passes, runs a SplashAttachTask on the UI thread;
 * initAndSchedule loads a timeout, starts two polling chains and posts a LoadTimeoutTask that
 * calls dismiss when the wait ends. dismiss runs a series of guards before running a
 * ShowCheckTask, and finishSession sets the shown flags and then starts or updates the chosen
 * controller. State is shared through static fields (the singleton, the shown flag and the
 * timeout) and through PopupAdController.adDisplayed, which also stops both polling chains.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.audioIter.networkPlacementLevel.orientation.patternStr;
import zenleVan.customPr.liteOverheadIteration.AnalyticsClient;
import zenleVan.signalInitializationFlu.core.storage.ConfigCache;
import zenleVan.signalInitializationFlu.util.support.ActivityChecker;
import zenleVan.signalInitializationFlu.logging.Logger;

public class SplashAdManager extends AbstractActivityCallback {
    /**
     * Tag passed to every Logger call in this class.
     */
    static String LOG_TAG = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{});
    public static final long MIN_SHOW_DELAY = 100;
    /**
     * Passed by setDelay to both schedulers, which also use it as the delay before their first
     * task is posted.
     */
    private static final long POLL_INTERVAL = 1000;

    /**
     * Starting value of sTimeoutMillis, kept while no stored timeout parses.
     */
    public static final long DEFAULT_TIMEOUT = 4000;

    /**
     * Created lazily by getInstance and shared by every static entry point.
     */
    private static SplashAdManager sInstance;

    /**
     * Set only by markShown and never cleared in this class; once true, dismiss returns before
     * running a show check.
     */
    private static boolean sAdShown = false;
    /**
     * Delay of the LoadTimeoutTask posted by initAndSchedule; changed by setTimeout or
     * loadTimeoutConfig.
     */
    private static long sTimeoutMillis = DEFAULT_TIMEOUT;

    private View mContainerView;
    /**
     * Set by attach, even to null; dismiss returns early while it is null.
     */
    private Activity mActivity;

    private SplashAdManager() {}

    /**
     * Sets two flags: the shared PopupAdController one makes both schedulers return early, and
     * sAdShown makes dismiss return early.
     */
    final void markShown() {
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}));
        PopupAdController.adDisplayed = true;
        sAdShown = true;
    }

    /**
     * Returns true only when the resolved admob id equals one fixed string and the resolved server
     * value does not equal another. A null id from AppParams fails the first equals, while a null
     * server value passes the negated second test.
     */
    private boolean prepareAdIds(Activity activity) {
        String splashAdmobId = ConfigCache.getString(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}), "");

        String splashAdServer = ConfigCache.getString(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 6), "");
        // Stored values win; empty ones are resolved through the activity
        if(TextUtils.isEmpty(splashAdmobId)) {
            splashAdmobId = AppParams.getStoredValue(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}), activity);
        }

        if(TextUtils.isEmpty(splashAdServer)) {
            splashAdServer = AppParams.getStoredValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 6), activity);
        }

        Logger.warn(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 6) + splashAdmobId + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}) + splashAdServer);

        if(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}).equals(splashAdmobId)
                && !StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}).equals(splashAdServer)) {

            Logger.verbose(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}));
            return true;
        }
        return false;
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test repeats the check for a thread that waited on the lock.
     */
    public static SplashAdManager getInstance() {
        if(sInstance == null) {
            synchronized (SplashAdManager.class) {
                if(sInstance == null) {
                    sInstance = new SplashAdManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Delegates to isActive on the singleton, so it is true as soon as one registered controller
     * passes the orientation-dependent check.
     */
    public static synchronized boolean canShowAd() {
        return getInstance().isActive();
    }

    @SuppressLint("NamingConventionWarning")
    public static void logShown() {
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}));
    }

    @SuppressLint("NamingConventionWarning")
    public static void logAdFailed() {
        Logger.warn(LOG_TAG, StringDecryptor.decryptSeedFirst((byte) 6, new byte[]{}, new byte[]{}));
    }

    /**
     * Logs the placement key and sends an analytics event, then either starts the controller
     * asynchronously (start true) or posts an update to it.
     */
    final void runController(PopupAdController controller, boolean start) {
        Logger.warn(LOG_TAG, StringDecryptor.decryptSeedFirst((byte) 6, new byte[]{}, new byte[]{}) + controller.getPlacementKey());
        AnalyticsClient.trackEvent(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 6));
        if(start) {
            Logger.warn(LOG_TAG, StringDecryptor.decryptSeedFirst((byte) 6, new byte[]{}, new byte[]{}));
            controller.startAsync();
        } else {
            Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}));
            controller.postUpdate();
        }
    }

    private void logPreload() {
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}));
    }

    public static long getTimeout() {
        return sTimeoutMillis;
    }

    /**
     * A null or empty stored value leaves the timeout unchanged. A non-numeric value is caught and
     * logged, which also leaves it unchanged: "3000" sets 3000, while "3s" throws
     * NumberFormatException and keeps 4000 if nothing else set it.
     */
    private void loadTimeoutConfig() {
        String time = AppParams.getStoredValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 6), mActivity);
        if(time == null || time.isEmpty()) {
            Logger.debug(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 6));
            return;
        }

        try {
            sTimeoutMillis = Long.parseLong(time);
            Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}) + sTimeoutMillis);
        } catch (Exception e) {
            Logger.info(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Runs dismiss on the singleton, so every guard in dismiss still applies.
     */
    public static void requestLoad() {
        getInstance().dismiss();
    }

    /**
     * Affects only LoadTimeoutTasks posted later, and is overwritten when initAndSchedule finds a
     * parsable stored timeout.
     */
    public static void setTimeout(long timeoutMillis) {
        sTimeoutMillis = timeoutMillis;
    }

    @SuppressLint("NamingConventionWarning")
    public static void releaseAll() {
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}));
        for(PopupAdController queueStringIter : AdNetworkRegistry.moduleMap.values()) {
            queueStringIter.onResume();
        }
    }

    /**
     * Order matters: the timeout is loaded before it becomes the LoadTimeoutTask delay, and
     * setDelay(0) starts both polling chains before that task is posted.
     */
    final void initAndSchedule() {

        loadTimeoutConfig();

        setDelay(0);

        logPreload();
        AdNetworkRegistry.postDelayedOnUi(new LoadTimeoutTask(this), sTimeoutMillis);
    }

    /**
     * Returns null when the activity is null, it has no content view, or that view is not a
     * ViewGroup.
     */
    private ViewGroup findContentView(Activity activity) {
        if(activity == null) {
            Logger.info(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}));
            return null;
        }
        View view = activity.findViewById(android.R.id.content);
        if(view == null) {
            Logger.info(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}));
            return null;
        }

        if(!(view instanceof ViewGroup)) {
            Logger.info(LOG_TAG, StringDecryptor.decryptSeedFirst((byte) 6, new byte[]{}, new byte[]{}));
            return null;
        }

        return (ViewGroup) view;
    }

    @Override
    public void setDelay(long delay) {
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}));
        scheduleShowAd(delay, POLL_INTERVAL);
        scheduleFallbackAd(delay, POLL_INTERVAL);
    }

    /**
     * The first ShowDelayTask is posted after interval, not delay; delay is only handed to the
     * task. Nothing is posted when the ids fail or a popup ad was already displayed.
     */
    public void scheduleShowAd(long delay, long interval) {

        if (!prepareAdIds(mActivity)) {
            Logger.verbose(LOG_TAG, StringDecryptor.decryptSeedFirst((byte) 6, new byte[]{}, new byte[]{}));
            return;
        }

        if(PopupAdController.adDisplayed) {
            Logger.verbose(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 6));
            return;
        }


        AdNetworkRegistry.postDelayedOnUi(new ShowDelayTask(this, delay, interval), interval);
    }

    @Override
    public boolean isActive() {
        // The readiness check used depends on the current orientation mode
        for(PopupAdController queueStringIter : AdNetworkRegistry.moduleMap.values()) {
            if(patternStr.isOrientationLocked()) {
                if(queueStringIter.isAdReady()) {
                    Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}));
                    return true;
                }
            } else {
                if(queueStringIter.isClosed()) {
                    Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same two guards as scheduleShowAd but posts a DelayedShowTask, so both chains can
     * run side by side.
     */
    public void scheduleFallbackAd(long delay, long interval) {

        if (!prepareAdIds(mActivity)) {
            Logger.verbose(LOG_TAG, StringDecryptor.decryptSeedFirst((byte) 6, new byte[]{}, new byte[]{}));
            return;
        }

        if(PopupAdController.adDisplayed) {
            Logger.verbose(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}));
            return;
        }


        AdNetworkRegistry.postDelayedOnUi(new DelayedShowTask(this, delay, interval), interval);
    }

    @Override
    public void dismiss() {
        if(mActivity == null) {
            return;
        }

        Logger.warn(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 6));

        if (!canShowAd()) {
            Logger.info(LOG_TAG, StringDecryptor.decryptSeedFirst((byte) 6, new byte[]{}, new byte[]{}));
            return;
        }

        if (!ActivityChecker.isUsable(mActivity)) {
            Logger.info(LOG_TAG, StringDecryptor.decryptSeedFirst((byte) 6, new byte[]{}, new byte[]{}));
            return;
        }

        if(patternStr.isOrientationLocked()) {
            if(PopupAdController.isAdShowing()) {
                Logger.info(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}));
                return;
            }
        } else {
            if(PopupAdController.isShowBlocked()) {
                Logger.info(LOG_TAG, StringDecryptor.decryptSeedFirst((byte) 6, new byte[]{}, new byte[]{}));
                return;
            }
        }

        if(sAdShown) {
            Logger.verbose(LOG_TAG, StringDecryptor.decryptSeedFirst((byte) 6, new byte[]{}, new byte[]{}));
            AnalyticsClient.trackEvent(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 6), "");
            return;
        }

        // Runs only after every guard above has passed.
        AdNetworkRegistry.runOnUiThreadSafe(new ShowCheckTask(this));
    }

    /**
     * Without an orientation lock every controller is eligible; with one, only a controller whose
     * isActive returns true.
     */
    public boolean isControllerEligible(PopupAdController controller) {
        if(!patternStr.isOrientationLocked()) {
            return true;
        }
        if(controller.isActive()) {
            return true;
        }else{
            Logger.verbose(LOG_TAG, StringDecryptor.decryptSeedFirst((byte) 6, new byte[]{}, new byte[]{}));
            return false;
        }
    }

    @Override
    public void attach(Activity activity) {
        // Stored before the null check, so attach(null) clears the activity and later dismiss
        // calls return at once.
        mActivity = activity;

        Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}));
        if(activity == null) {
            Logger.info(LOG_TAG, StringDecryptor.decryptSeedFirst((byte) 6, new byte[]{}, new byte[]{}));
            return;
        }

        if (!prepareAdIds(mActivity)) {
            Logger.verbose(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 6, new byte[]{}));
            return;
        }

        // Runs only for a non-null activity whose ad ids pass prepareAdIds.
        AdNetworkRegistry.runOnUiThreadSafe(new SplashAttachTask(this));
    }

    /** The chosen network shows its splash ad; no more polls after it. */
    final void finishSession(PopupAdController controller, boolean start) {
        // Runs before the controller starts, so any scheduler or dismiss call made from then on
        // sees the flags and returns early.
        markShown();
        runController(controller, start);
    }

    /**
     * Delegates to isControllerEligible with no further checks.
     */
    final boolean isPlacementReady(PopupAdController controller) {
        return isControllerEligible(controller);
    }

    /** The wait is over: shows the splash ad if one is ready. */
    final void onLoadTimeout() {
        dismiss();
    }
}
