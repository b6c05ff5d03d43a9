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
        AdNetworkRegistry.register();
        AdNetworkRegistry.currentActivity = activity;
        AdNetworkRegistry.runOnUiThreadSafe(new HostSetupTask());
        AdDisplayDelegate.initHelper();
    }

    /** The host activity resumed: the networks reload what they lack, and the app-open ad is due. */
    public static void notifyResumeAll() {
        for (PopupAdController controller : AdNetworkRegistry.moduleMap.values()) {
            controller.onResume();
        }
        AdDisplayDelegate.scheduleDeferredLoad();
    }

    /** Reloads every network. */
    public static void stopAllAsync() {
        AdNetworkRegistry.runOnUiThreadSafe(new StopAllTask());
    }

    /** The engine gives a network's count for the ranking. */
    public static void putCount(String network, int count) {
        AdNetworkRegistry.runOnUiThreadSafe(new RegisterEntryTask(network, count));
    }

    /** The engine switches the ranking from its counts on (with the limit) or off. */
    public static void useRanking(boolean active, int limit) {
        AdNetworkRegistry.runOnUiThreadSafe(new PlaybackStateTask(active, limit));
    }

    /** The engine drops the counts it gave. */
    public static void clearCounts() {
        AdNetworkRegistry.runOnUiThreadSafe(new CacheClearTask());
    }

    /** Feeds the networks' counts to the ranking. */
    public static void applyPriorities(Map<String, Integer> counts) {
        if (counts == null) {
            return;
        }
        if (AdNetworkRegistry.dataHolder == null) {
            AdNetworkRegistry.dataHolder = new RankingStore();
        }
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            AdNetworkRegistry.dataHolder.recordCount(entry.getKey(), entry.getValue());
        }
    }

    /** Runs the start-of-session interstitial on the host activity. */
    public static void startTaskSequence(boolean showRemoveAds, boolean enableOverlay, boolean ignoreRestrictions) {
        rawInfr.pageController.initializeAsync(AdNetworkRegistry.currentActivity, showRemoveAds, enableOverlay, ignoreRestrictions);
    }
}
