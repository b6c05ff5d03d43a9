package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

import ads.popup.PopupAdController;

import java.util.Map;

/**
 * Starts the ad networks on the host activity and passes them the engine's events.
 */
public class compFaCons {
    private static final String TAG = "compFaCons";

    public static String getTag() {
        return TAG;
    }

    /** Registers the networks and starts each enabled one on the activity. */
    public static void startWithActivity(Activity activity) {
        resLeExpression.register();
        resLeExpression.currentActivity = activity;
        resLeExpression.runOnUiThreadSafe(new HostSetupTask());
        AdDisplayDelegate.initHelper();
    }

    /** The host activity resumed: the networks reload what they lack, and the app-open ad is due. */
    public static void notifyResumeAll() {
        for (PopupAdController controller : resLeExpression.moduleMap.values()) {
            controller.onResume();
        }
        AdDisplayDelegate.scheduleDeferredLoad();
    }

    /** Reloads every network. */
    public static void stopAllAsync() {
        resLeExpression.runOnUiThreadSafe(new StopAllTask());
    }

    /** The engine gives a network's count for the ranking. */
    public static void putCount(String network, int count) {
        resLeExpression.runOnUiThreadSafe(new RegisterEntryTask(network, count));
    }

    /** The engine switches the ranking from its counts on (with the limit) or off. */
    public static void useRanking(boolean active, int limit) {
        resLeExpression.runOnUiThreadSafe(new PlaybackStateTask(active, limit));
    }

    /** The engine drops the counts it gave. */
    public static void clearCounts() {
        resLeExpression.runOnUiThreadSafe(new CacheClearTask());
    }

    /** Feeds the networks' counts to the ranking. */
    public static void applyPriorities(Map<String, Integer> counts) {
        if (counts == null) {
            return;
        }
        if (resLeExpression.dataHolder == null) {
            resLeExpression.dataHolder = new RankingStore();
        }
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            resLeExpression.dataHolder.recordCount(entry.getKey(), entry.getValue());
        }
    }

    /** Runs the start-of-session interstitial on the host activity. */
    public static void startTaskSequence(boolean showRemoveAds, boolean enableOverlay, boolean ignoreRestrictions) {
        rawInfr.pageController.initializeAsync(resLeExpression.currentActivity, showRemoveAds, enableOverlay, ignoreRestrictions);
    }
}
