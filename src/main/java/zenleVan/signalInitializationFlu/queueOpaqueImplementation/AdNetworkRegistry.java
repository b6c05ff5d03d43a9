package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.popup.MaxAdManager;
import ads.popup.PopupAdController;
import ads.popup.TaskStats;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import zenleVan.audioIter.networkPlacementLevel.cursorAssociated.RemoteConfig;

/**
 * The ad layer's registry: the network controllers by name, the host activity, the network ranking and the
 * main-thread poster. In the ranked modes (IDLE, LOADING) ads are tried in the ranking's order.
 */
public class AdNetworkRegistry {
    public static final Map<String, PopupAdController> moduleMap = new LinkedHashMap<>();
    public static final Map<String, PopupAdController> adapters = moduleMap;
    public static Map<String, Integer> tagCounts;
    public static Activity currentActivity;
    public static RankingStore dataHolder;
    /** The ranking from the engine is in use. */
    public static boolean initialized;
    /** Show the app-open ad without waiting for the cooldown. */
    public static boolean hasFailed;
    public static boolean adsEnabled = true;
    public static boolean immediateMode;
    static int shownCount;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** Adds the network controllers once. */
    static void register() {
        if (moduleMap.isEmpty()) {
            PopupAdController max = new MaxAdManager();
            moduleMap.put(max.getPlacementKey(), max);
        }
    }

    public static SessionState getState() {
        return initialized ? SessionState.IDLE : SessionState.READY;
    }

    public static SessionState getLoadMode() {
        return getState();
    }

    private static ArrayList<TaskStats> ranked(List<? extends TaskStats> stats) {
        return new ArrayList<TaskStats>(stats);
    }

    public static ArrayList<TaskStats> getItems() {
        return dataHolder == null ? new ArrayList<TaskStats>() : ranked(dataHolder.getSaved());
    }

    public static ArrayList<TaskStats> getPendingItems() {
        return dataHolder == null ? new ArrayList<TaskStats>() : ranked(dataHolder.getDaily());
    }

    public static ArrayList<TaskStats> getLoadedItems() {
        return dataHolder == null ? new ArrayList<TaskStats>() : ranked(dataHolder.getHourly());
    }

    public static ArrayList<TaskStats> emptyItems() {
        return dataHolder == null ? new ArrayList<TaskStats>() : ranked(dataHolder.getMonthly());
    }

    public static boolean isInitialized() {
        return !moduleMap.isEmpty();
    }

    public static boolean isReady() {
        return currentActivity != null;
    }

    /** Ads are switched on. */
    public static boolean isWithinTimeLimit() {
        return adsEnabled;
    }

    /** The host activity is still alive. */
    public static boolean isNotExpired() {
        return currentActivity != null && !currentActivity.isFinishing();
    }

    public static void incrementCounter() {
        shownCount++;
    }

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public static void postDelayedOnUi(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public static void postDelayed500(Runnable task) {
        handler.postDelayed(task, 500L);
    }

    public static void runOnUiThreadSafe(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    /** Takes the host activity, the ranking store and the config received from the engine (now and later). */
    public static void prepare(Activity activity) {
        currentActivity = activity;
        register();
        if (dataHolder == null) {
            dataHolder = new RankingStore();
        }
        RemoteCacheCallback configCache = new RemoteCacheCallback();
        RemoteConfig.setReadyCallback(configCache);
        configCache.onReady();
    }

    /** Starts the splash ad and the banner on the host activity. */
    public static void startSession(Activity activity) {
        currentActivity = activity;
        SplashAdManager.getInstance().attach(activity);
        runOnUiThreadSafe(new BannerSetupTask());
    }
}
