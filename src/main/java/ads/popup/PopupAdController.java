/*
 * Keeps, per ad type, which ads are loaded and at what price. Loads go through postCallback into
 * the subclass's loadType, and the network answers through onTypeLoaded, onTypeFailed and
 * onTypeHidden. A load marks the type's CacheStore slot as running. Success adds the type to
 * readyTypes, stores its price, zeroes retryLevel and wakes the session listeners. Failure raises
 * retryLevel, which loadDuration turns into a doubling delay. Banner and native types are shown by
 * attaching their view to the container that placeView stored; other types are taken out of
 * readyTypes before showType, and the static fields hold the layouts, listeners and on-screen ad
 * that every controller shares.
 */
package ads.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import sdk.ads.mediation.adapter.AdAdapter;

import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.customPr.liteOverheadIteration.AnalyticsClient;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.adcontrol.AdDisplayManager;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.AdNetworkRegistry;

/**
 * One ad network's controller: it loads ads per ad type, keeps which types are ready and at what price,
 * shows them at a placement, places the banner views, and hands load failures to the retry policy
 * (AdErrorHandlerRunnable, LoadFailureTask). The network's own SDK calls live in a subclass.
 * Ad types: 0, 1, 8 banners; 10, 9 native; 3, 4, 5 rewarded; 2, 6, 7, 11 full-screen.
 */
public abstract class PopupAdController extends AdAdapter {
    static final String TAG = "PopupAdController";
    /** The full-screen type of the start-of-session, app-open and splash ads. */
    static final int SESSION_TYPE = 2;
    /**
     * Placement used for session-ad loads and shows; buildReportJson adds one, so reports carry
     * -1000 for it.
     */
    static final int SESSION_PLACEMENT = -1001;

    /**
     * Static, so every controller reads and writes the same overlay through getRootLayout and
     * setOverlayLayout.
     */
    private static RelativeLayout overlayLayout;
    private static RelativeLayout bannerLayout;
    /**
     * onAdClosed clears this before running it, so a callback set once runs at most once.
     */
    private static Runnable closeCallback;
    private static AdListener bannerListener;
    /**
     * onTypeLoaded nulls this before calling onInvoke, so only the first session load after
     * setListener reaches it.
     */
    private static FirstSessionAdListener readyListener;
    /**
     * Unlike readyListener it is kept after firing, so it is invoked on every session-type load.
     */
    private static SessionAdReadyListener pendingLoader;
    /**
     * Set only when showType succeeds; onTypeHidden and onHostDestroyed set it back to null.
     */
    private static AdSlot showingSlot;
    static int level;
    public static long lastCheckTime;
    public static long elapsedMs;
    /**
     * Base of scheduleRetry's delay: through loadDuration it grows 2000, 4000, 8000 ms and stops
     * at 2000 << 5 = 64000 ms.
     */
    public static long retryBaseMillis = 2000L;
    public static long sessionReloadDelayMillis = 1000L;
    public static boolean initialized2;
    /**
     * Set by onTypeHidden; isShowBlocked stays true while it is set.
     */
    public static boolean fullScreenClosed;
    public static boolean fullyLoaded;
    public static boolean adDisplayed;
    /** The banner is meant to be shown (set by the banner show/hide API). */
    public static boolean bannerRequested;
    /**
     * Static, so a full-screen ad shown by any controller makes isShowBlocked true for all of
     * them.
     */
    static boolean adShowing;

    /**
     * hasType3, hasType4 and hasVideoType record which rewarded types (3, 4, 5) postCallback has
     * requested, and loaded turns true on the first banner-type load.
     */
    public boolean loaded, hasType4, rewardedWaiting, hasType3, hasVideoType, anyLoaded, destroyed, hostDestroyed, enabled3,
            checksRun, clickable, attachable, activityAttached;
    /**
     * Zeroed by onTypeLoaded and resetState.
     */
    public int failCount;
    public long rewardedWaitSince;
    public int status;
    public long firstShownAt, renderTime, adPosition, lastError;
    public AdSlot currentSession;
    public final CacheStore closeHelper = new CacheStore();
    public final CacheStore buttonHelper = new CacheStore();

    /**
     * Types whose loaded ad waits to be shown; ready, hasPendingAds and getBestPrice all read only
     * this set.
     */
    protected final Set<Integer> readyTypes = new HashSet<>();
    /**
     * Revenue per type from onTypeLoaded. It outlives the ready entry, so getBestPrice checks
     * readyTypes first.
     */
    protected final Map<Integer, Double> prices = new HashMap<>();
    /**
     * Filled lazily by getSlot; the CacheStore of a type marks whether a load of it is running.
     */
    private final Map<Integer, CacheStore> slots = new HashMap<>();
    private final Map<Integer, RequestQueues> queues = new HashMap<>();
    /**
     * Filled by placeView so that showAd can later reattach a banner or native view to its last
     * layout and params.
     */
    private final Map<Integer, RelativeLayout> containers = new HashMap<>();
    private final Map<Integer, RelativeLayout.LayoutParams> containerParams = new HashMap<>();
    private final Map<String, Long> records = new HashMap<>();
    protected Activity activity;
    /**
     * Failures in a row: onTypeFailed raises it, onTypeLoaded and resetState zero it, and retried
     * loads pass it as loadCount.
     */
    private int retryLevel;
    /**
     * markDestroyed increments it and setLayer overwrites it.
     */
    private int attempts;
    private double price;
    private double delay;
    private boolean networkEnabled = true;
    /**
     * wanted feeds isReady5 and is set by setDismissable, setDismissable2 and setAdEnabled;
     * wanted2 feeds isVisible.
     */
    private boolean wanted, wanted2, dismissable3;

    /** The network's name, the key of this controller in the registry. */
    public abstract String getPlacementKey();

    /** Asks the network for an ad of the type; the answer comes back through onTypeLoaded/onTypeFailed. */
    protected abstract void loadType(Activity activity, int placement, int type, String adUnitId);

    /** Shows the loaded ad of the type; false when the network has none. */
    protected abstract boolean showType(Activity activity, int placement, int type);

    /** The banner or native view of the type, or null. */
    protected abstract View getTypeView(int type);

    /** The network's ad unit of the type ("" when it has none). */
    protected abstract String adUnitIdFor(int type);

    /** Starts the network's SDK with the activity. */
    protected abstract void initSdk(Activity activity);

    /** Frees the network's ads. */
    protected abstract void destroyAds();

    // ---- statics: layouts, listeners, times ----

    public static RelativeLayout getRootLayout() {
        return overlayLayout;
    }

    public static void setOverlayLayout(RelativeLayout layout) {
        overlayLayout = layout;
    }

    public static RelativeLayout getBannerLayout() {
        return bannerLayout;
    }

    public static void setBannerLayout(RelativeLayout layout) {
        bannerLayout = layout;
    }

    /** Runs once, after the next full-screen ad closes. */
    public static void setCallback(Runnable callback) {
        closeCallback = callback;
    }

    /** Hears the banner's load, failure and click. */
    public static void setCallback(AdListener listener) {
        bannerListener = listener;
    }

    /** Hears once that the first session ad is ready. */
    public static void setListener(FirstSessionAdListener listener) {
        readyListener = listener;
    }

    /** Hears each time a session ad becomes ready (a deferred show). */
    public static void setPendingLoader(SessionAdReadyListener loader) {
        pendingLoader = loader;
    }

    public static void setLevel(int value) {
        level = value;
    }

    public static void updateCurrentTime() {
        currentTime = System.currentTimeMillis();
    }

    public static void recordPauseTime() {
        lastCheckTime = System.currentTimeMillis();
    }

    /** Full-screen interstitial types. */
    public static boolean isValidType(int type) {
        return type == 2 || type == 7 || type == 9;
    }

    public static String getStatusText(int type) {
        return Integer.toString(type);
    }

    /**
     * A null label becomes the empty string; any other label comes back unchanged.
     */
    public static String decodeLabel(String label) {
        return label == null ? "" : label;
    }

    /** The ad on screen, or null. */
    public static AdSlot getShowingSlot() {
        return showingSlot;
    }

    /** A full-screen ad is on screen. */
    public static boolean isAdShowing() {
        return adShowing;
    }

    public static boolean isShowBlocked() {
        // Stays true after a full-screen ad closes, because onTypeHidden sets fullScreenClosed.
        return adShowing || fullScreenClosed;
    }

    static boolean isBannerType(int type) {
        return type == 0 || type == 1 || type == 8;
    }

    static boolean isNativeType(int type) {
        return type == 9 || type == 10;
    }

    static boolean isRewardedType(int type) {
        return type == 3 || type == 4 || type == 5;
    }

    // ---- state queries ----

    public boolean hasPendingAds(int placement, int type) {
        // The placement is not read; only whether the type is loaded counts.
        return readyTypes.contains(type);
    }

    /** The price of the loaded ad of the type, -1 when none is loaded. */
    public double getBestPrice(int type) {
        if (!readyTypes.contains(type)) {
            return -1.0d;
        }
        // A ready type without a stored price yields 0 rather than null.
        Double p = prices.get(type);
        return p == null ? 0.0d : p;
    }

    public boolean isEnabled() {
        return networkEnabled;
    }

    boolean supports(int type) {
        // A type is supported only when the subclass gives it a non-empty ad unit;
        // TextUtils.isEmpty treats null as empty too.
        return !TextUtils.isEmpty(adUnitIdFor(type));
    }

    boolean ready(int type) {
        return readyTypes.contains(type);
    }

    public boolean isBannerShownOrReady() {
        View banner = getTypeView(0);
        // Also true when type 0 was dropped from readyTypes, for example by a refresh, while its
        // view is still attached and VISIBLE.
        return ready(0) || (banner != null && banner.getParent() != null && banner.getVisibility() == View.VISIBLE);
    }

    public boolean isLoaded5() {
        return ready(SESSION_TYPE);
    }

    public boolean isBannerVisible() {
        return isEnabled();
    }

    public double getPrice() {
        return price;
    }

    public String getSessionToken() {
        return getPlacementKey();
    }

    public int getAttempts() {
        return attempts;
    }

    public int getRetryLevel() {
        return retryLevel;
    }

    public int getMaxRetries() {
        return AdDisplayManager.RETRY_LIMIT;
    }

    public String getName() {
        return getPlacementKey();
    }

    public boolean isReady() {
        return ready(SESSION_TYPE);
    }

    public boolean isReady2() {
        return supports(SESSION_TYPE);
    }

    public boolean isReady5() {
        return ready(SESSION_TYPE) || wanted;
    }

    public boolean isReady8() {
        return supports(SESSION_TYPE);
    }

    public boolean isOpen() {
        return ready(SESSION_TYPE);
    }

    public boolean isClicked2() {
        return ready(SESSION_TYPE);
    }

    public boolean isClosed() {
        return ready(SESSION_TYPE);
    }

    /** The banner is loaded and may be shown. */
    public boolean isBannerReady() {
        return ready(0);
    }

    public boolean isAdReady() {
        return ready(SESSION_TYPE);
    }

    public boolean isRewardGranted() {
        return supports(SESSION_TYPE);
    }

    public boolean isVisible() {
        return ready(SESSION_TYPE) || wanted2;
    }

    public boolean isEnabled3() {
        return ready(SESSION_TYPE);
    }

    public boolean isActive() {
        return ready(SESSION_TYPE);
    }

    public boolean isAvailable2(Activity activity) {
        // A null activity gives false even when a session ad is loaded.
        return activity != null && ready(SESSION_TYPE);
    }

    // ---- display ----

    public void placeView(RelativeLayout layout, RelativeLayout.LayoutParams params, int placement, int type) {
        // The layout and params are stored before attaching, so a view that does not exist yet is
        // attached later by showAd. The placement is not used.
        containers.put(type, layout);
        containerParams.put(type, params);
        View view = getTypeView(type);
        if (view != null && layout != null) {
            attach(view, layout, params);
        }
    }

    public void positionLayout(RelativeLayout layout, RelativeLayout.LayoutParams params, int placement, int type) {
        placeView(layout, params, placement, type);
    }

    public void attachToLayout(RelativeLayout layout, RelativeLayout.LayoutParams params, int placement, int type) {
        placeView(layout, params, placement, type);
    }

    public void attachToLayout(RelativeLayout layout, RelativeLayout.LayoutParams params) {
        // The two-argument forms bind the layout to type 0, the main banner.
        placeView(layout, params, 0, 0);
    }

    public void attachView(RelativeLayout layout, RelativeLayout.LayoutParams params) {
        placeView(layout, params, 0, 0);
    }

    static void attach(View view, RelativeLayout layout, RelativeLayout.LayoutParams params) {
        // Already in this layout: only the params change, which avoids removing and re-adding the
        // view.
        if (view.getParent() == layout) {
            view.setLayoutParams(params);
            return;
        }
        // A view can have only one parent, so it is taken out of any other ViewGroup before
        // addView.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        layout.addView(view, params);
    }

    /** Shows the ready ad of the type at the placement; an unready rewarded ad is waited for and loaded. */
    public void showAd(Activity activity, int placement, int type, String adUnitId) {
        // Stored so that later loads and retries made without an activity still have a host.
        this.activity = activity;
        // Not ready: every type requests a load instead of showing, and a rewarded type also
        // starts a wait timed from now.
        if (!ready(type)) {
            Logger.warn(TAG, getPlacementKey() + " has no ad of type " + type);
            if (isRewardedType(type)) {
                rewardedWaiting = true;
                rewardedWaitSince = System.currentTimeMillis();
            }
            requestAds(activity, placement, type);
            return;
        }
        // Banner and native views are attached and made visible but stay in readyTypes, so they
        // can be shown again without a reload.
        if (isBannerType(type) || isNativeType(type)) {
            View view = getTypeView(type);
            RelativeLayout layout = containers.get(type);
            if (view != null && layout != null) {
                attach(view, layout, containerParams.get(type));
                view.setVisibility(View.VISIBLE);
            }
            // Only the main banner, type 0, stamps elapsedMs with its show time.
            if (type == 0) {
                elapsedMs = System.currentTimeMillis();
            }
            return;
        }
        // Removed before showType, so a failed show also uses up the ad, and ready stays false
        // until a new load.
        readyTypes.remove(type);
        // The shared flags and showingSlot change only when the network reports that it showed the
        // ad.
        if (showType(activity, placement, type)) {
            adShowing = true;
            adDisplayed = true;
            rewardedWaiting = false;
            showingSlot = new AdSlot(this, placement, type, adUnitIdFor(type), getTypeView(type));
            firstShownAt = System.currentTimeMillis();
        }
    }

    /** Shows the session ad when it is ready, else loads one. */
    public void showAd(Activity activity) {
        if (ready(SESSION_TYPE)) {
            showAd(activity, SESSION_PLACEMENT, SESSION_TYPE, adUnitIdFor(SESSION_TYPE));
        } else {
            requestAds(activity, SESSION_PLACEMENT, SESSION_TYPE);
        }
    }

    /** Creates the banner: loads it when it is not loaded yet. */
    public void tryShow(Activity activity) {
        this.activity = activity;
        // Loads when no view exists or no banner is loaded; a loaded banner is left for
        // markDisplayed to show.
        if (getTypeView(0) == null || !ready(0)) {
            requestAds(activity, 0, 0);
        }
    }

    /** Shows the banner in the banner layout. */
    public void markDisplayed() {
        View view = getTypeView(0);
        // Without a banner layout nothing happens; without stored params the banner wraps its
        // content.
        if (view != null && bannerLayout != null) {
            RelativeLayout.LayoutParams params = containerParams.get(0);
            attach(view, bannerLayout, params != null ? params : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setVisibility(View.VISIBLE);
            elapsedMs = System.currentTimeMillis();
        }
    }

    public void markDestroyed() {
        attempts++;
    }

    /** Shows or hides the banner as the banner API last asked. */
    public void runPendingStages() {
        View view = getTypeView(0);
        if (view != null) {
            // GONE rather than INVISIBLE, so a hidden banner takes no space in its layout.
            view.setVisibility(bannerRequested ? View.VISIBLE : View.GONE);
        }
    }

    public void setLayer(int layer) {
        attempts = layer;
    }

    public void setDismissable(boolean value) {
        wanted = value;
    }

    public void setDismissable2(boolean value) {
        wanted = value;
    }

    public void setDismissable3(boolean value) {
        dismissable3 = value;
    }

    public void setEnabled2(boolean value) {
        wanted2 = value;
    }

    public void setAdEnabled(boolean value) {
        wanted = value;
    }

    public void scheduleShow() {
        scheduleShow(0L);
    }

    /** Loads the session ad after the delay. */
    public void scheduleShow(long delay) {
        // Runs on the UI thread. currentActivity is read when the task runs, not when it is
        // posted.
        AdNetworkRegistry.postDelayedOnUi(new Runnable() {
            @Override
            public void run() {
                requestAds(currentActivity(), SESSION_PLACEMENT, SESSION_TYPE);
            }
        }, delay);
    }

    public void showDelayed(long delay) {
        scheduleShow(delay);
    }

    public void showDelayed2(long delay) {
        scheduleShow(delay);
    }

    public void scheduleAfter(long delay) {
        scheduleShow(delay);
    }

    public void startAsync() {
        showAd(currentActivity());
    }

    public void postUpdate() {
        showAd(currentActivity());
    }

    public void showWhenReady() {
        // Does nothing when no session ad is loaded, while startAsync, postUpdate and show2 fall
        // back to a load.
        if (ready(SESSION_TYPE)) {
            showAd(currentActivity());
        }
    }

    public void show2() {
        showAd(currentActivity());
    }

    /** Preloads the session ad. */
    public void preloadSessionAd(Activity activity) {
        requestAds(activity, SESSION_PLACEMENT, SESSION_TYPE);
    }

    public void setView(AdSlot slot) {
        if (slot != null && slot.getAdView() != null) {
            slot.getAdView().setVisibility(View.VISIBLE);
        }
    }

    Activity currentActivity() {
        // Prefers the activity this controller last saw and falls back to the registry's current
        // one; null when neither is set.
        return activity != null ? activity : AdNetworkRegistry.currentActivity;
    }

    // ---- lifecycle ----

    /** Starts the network with the host activity. */
    public void startNetwork(Activity activity) {
        this.activity = activity;
        checksRun = true;
        initSdk(activity);
    }

    /** The host activity is destroyed. */
    public void onHostDestroyed(Activity activity) {
        // Clears the loaded types so that nothing is shown after the host is gone; prices stay,
        // but getBestPrice then returns -1.
        hostDestroyed = true;
        adShowing = false;
        showingSlot = null;
        readyTypes.clear();
        destroyAds();
    }

    public void requestAds(Activity activity, int placement, int type) {
        // A null activity keeps the stored one rather than clearing it.
        if (activity != null) {
            this.activity = activity;
        }
        // Fresh requests pass 0 as loadCount; retries pass retryLevel instead.
        postCallback(placement, type, 0, null, adUnitIdFor(type));
    }

    public void startWithActivityTimed(Activity activity) {
        startNetwork(activity);
    }

    public void load(Activity activity) {
        requestAds(activity, SESSION_PLACEMENT, SESSION_TYPE);
    }

    public void attach(Activity activity) {
        this.activity = activity;
        activityAttached = true;
    }

    public void attach2(Activity activity) {
        attach(activity);
    }

    public void attachActivity2(Activity activity) {
        load(activity);
    }

    public void prepareAsync(Activity activity) {
        load(activity);
    }

    public void reloadAd(Activity activity) {
        load(activity);
    }

    public void onBind(Activity activity) {
        attach(activity);
    }

    public void onResume() {
        // Reloads only when an activity was seen before and no session ad is waiting.
        if (activity != null && !ready(SESSION_TYPE)) {
            load(activity);
        }
    }

    public void setSequence(int value) {
        retryLevel = value;
    }

    public void setDelay(double value) {
        delay = value;
    }

    public void setPrice(double value) {
        price = value;
    }

    public void clearPending() {
        // Drops prices only; readyTypes stays, so getBestPrice gives 0 for types that are still
        // ready.
        prices.clear();
    }

    /** Marks a load of the type as running (true) or ended (false). */
    public void setFlag(int type, boolean loading) {
        CacheStore slot = getSlot(type);
        if (loading) {
            slot.begin();
        } else {
            slot.end();
        }
    }

    public void reload() {
        load(currentActivity());
    }

    public void resetState() {
        // Zeroing retryLevel makes the next retry delay fall back to retryBaseMillis.
        failCount = 0;
        retryLevel = 0;
        rewardedWaiting = false;
    }

    public void scheduleLoad2() {
        scheduleShow(0L);
    }

    public void scheduleRetry() {
        // With retryLevel 2 this waits 2000 << 2 = 8000 ms and then loads the session ad.
        scheduleRetry(loadDuration(retryBaseMillis));
    }

    public void scheduleRetry(long delay) {
        scheduleShow(delay);
    }

    /** Asks again for the type after the delay. */
    public void scheduleRetry(final int placement, final int type, long delay) {
        AdNetworkRegistry.postDelayedOnUi(new Runnable() {
            @Override
            public void run() {
                // retryLevel is read when the task runs, so failures that happen in between raise
                // the loadCount passed.
                postCallback(placement, type, retryLevel, null, adUnitIdFor(type));
            }
        }, delay);
    }

    public void scheduleRetry2() {
        scheduleRetry();
    }

    public void scheduleRetry3() {
        scheduleRetry();
    }

    public void scheduleRefresh(long delay) {
        scheduleShow(delay);
    }

    public void loadAd() {
        load(currentActivity());
    }

    /** Refreshes the type: the shown ad gives way to a new load. */
    public void loadAdAsync(int placement, int type, Object placementId, String label, String adUnitId) {
        // Removing the type first lets postCallback proceed; otherwise its ready check would skip
        // the load for non-banner types.
        readyTypes.remove(type);
        postCallback(placement, type, retryLevel, label, adUnitId);
    }

    /** The retry delay: the base doubled for each failure in a row, at most 32 times the base. */
    public long loadDuration(long base) {
        // The shift is capped at 5: retryLevel 0 gives the base, 3 gives 8 times it, and 9 still
        // gives 32 times it.
        return base << Math.min(retryLevel, 5);
    }

    public RequestQueues getQueue(int type) {
        // Created on first use and kept, so a type gets the same queue on every call.
        RequestQueues queue = queues.get(type);
        if (queue == null) {
            queue = new RequestQueues();
            queues.put(type, queue);
        }
        return queue;
    }

    public CacheStore getSlot(int type) {
        CacheStore slot = slots.get(type);
        if (slot == null) {
            slot = new CacheStore();
            slots.put(type, slot);
        }
        return slot;
    }

    /** Requests an ad of the type from the network, unless one is loaded and waits to be shown. */
    public void postCallback(int placement, int type, int loadCount, String placementId, String adUnitId) {
        Activity host = currentActivity();
        // A loaded full-screen or native ad blocks a second request, while banner types always
        // reload so they can refresh.
        if (ready(type) && !isBannerType(type)) {
            return;
        }
        // Without a host activity the request is dropped with a warning, not queued.
        if (host == null) {
            Logger.warn(TAG, getPlacementKey() + " has no activity to load type " + type);
            return;
        }
        // Types 3 and 4 set their own flags; 5, the remaining rewarded type, sets hasVideoType.
        if (isRewardedType(type)) {
            if (type == 3) {
                hasType3 = true;
            } else if (type == 4) {
                hasType4 = true;
            } else {
                hasVideoType = true;
            }
        }
        // The type is marked busy before loadType; onTypeLoaded ends the mark.
        setFlag(type, true);
        // A null adUnitId falls back to the subclass's unit for the type.
        loadType(host, placement, type, adUnitId == null ? adUnitIdFor(type) : adUnitId);
    }

    public void loadOnMainThread(String key, String value) {
        AdNetworkRegistry.runOnUiThreadSafe(new LoadOnMainThreadTask(this, key, value));
    }

    public void logAsync(String key, String value) {
        AdNetworkRegistry.runOnUiThreadSafe(new LogAsyncTask(this, key, value));
    }

    /** A load failed after the filters: the retry policy takes it. */
    public void handleAdError(int placement, int type, long timestampMillis) {
        // Passes the current retryLevel and an empty placement id to LoadFailureTask and runs it
        // inline; the timestamp is not read.
        new LoadFailureTask(this, placement, type, retryLevel, "", adUnitIdFor(type)).run();
    }

    /** Tells the engine that the placement's ad of the type failed. */
    public void reportFailure(int placement, int type) {
        exFrac.logMessageWithTagLevel(TAG, buildReportJson(placement, type), 0);
    }

    public void reportEvent(String key, String event, String detail, String source, String type, String name, String id, String extra) {
        // All arguments except event are joined without separators into one string.
        AnalyticsClient.trackEvent(event, key + detail + source + type + name + id + extra);
    }

    public String buildReportJson(int placement, int type) {
        try {
            JSONObject json = new JSONObject();
            json.put("network", getPlacementKey());
            // Type and placement are reported one higher than used here: the session ad, type 2 at
            // -1001, becomes type 3 at -1000.
            json.put("type", type + 1);
            json.put("placement", placement + 1);
            return json.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public String computeAdHash(String type, String id) {
        // Hex of the String hashCode of network, type and id: equal inputs give equal hashes, but
        // different inputs can collide.
        return Integer.toHexString((getPlacementKey() + type + id).hashCode());
    }

    public void onCancel() {
        rewardedWaiting = false;
    }

    // ---- answers of the network ----

    /** The network loaded an ad of the type. */
    protected void onTypeLoaded(int type, double revenue) {
        // The load mark ends and the ad is recorded before any listener runs, so listeners already
        // see the type as ready.
        setFlag(type, false);
        readyTypes.add(type);
        prices.put(type, revenue);
        retryLevel = 0;
        failCount = 0;
        // Latches true on the first banner-type load; RetryAfterLoadTask reads it to stop banner
        // and native retries.
        loaded = loaded || isBannerType(type);
        anyLoaded = true;
        AdNetworkRegistry.post(new AdRefreshRunnable(this));
        if (type == SESSION_TYPE) {
            // Copied and nulled before onInvoke, so it fires once and a listener set during
            // onInvoke is kept for the next load.
            FirstSessionAdListener listener = readyListener;
            if (listener != null) {
                readyListener = null;
                listener.onInvoke();
            }
            if (pendingLoader != null) {
                pendingLoader.invoke();
            }
        }
        // Only the main banner, type 0, reaches bannerListener.
        if (type == 0 && bannerListener != null) {
            bannerListener.onAdLoaded();
        }
    }

    /** The network had no ad of the type. */
    protected void onTypeFailed(int placement, int type) {
        // Removing the type lets a retry pass postCallback's ready check, and the higher
        // retryLevel lengthens the next delay.
        readyTypes.remove(type);
        retryLevel++;
        if (type == 0 && bannerListener != null) {
            bannerListener.onAdFailed();
        }
        // The retry policy runs posted rather than inline and receives the failure time.
        AdNetworkRegistry.post(new AdErrorHandlerRunnable(this, type, placement, System.currentTimeMillis()));
    }

    /** The full-screen ad of the type closed. */
    protected void onTypeHidden(int type) {
        // Clears the on-screen state, posts AdClosedTask, then reloads the same type at the
        // session placement, whatever placement it was shown at.
        adShowing = false;
        showingSlot = null;
        fullScreenClosed = true;
        AdNetworkRegistry.post(new AdClosedTask(this));
        requestAds(currentActivity(), SESSION_PLACEMENT, type);
    }

    protected void onTypeClicked(int type, String networkName) {
        if (type == 0 && bannerListener != null) {
            bannerListener.onAdClicked();
        }
        // Every click is reported, with the type as text and the ad unit of that type.
        AdNetworkRegistry.post(new AdClickReportTask(this, "", getStatusText(type), adUnitIdFor(type), networkName));
    }

    public void onAdClosed() {
        // Cleared before it runs, so a callback that registers a new one keeps it for the next
        // close.
        Runnable callback = closeCallback;
        if (callback != null) {
            closeCallback = null;
            callback.run();
        }
    }

    public void onAdReady() {
        // status becomes the count of loaded types, for example 2 when the banner and the session
        // ad are ready.
        status = readyTypes.size();
    }

    public void onCleanup() {
    }

    public void onCleanup2() {
    }

    public void onComplete() {
    }

    public void onError() {
    }

    public void onHide2() {
    }

    public void onLoaded2() {
    }

    public void onReset3() {
    }

    public void onShowNext() {
    }

    public void onStop() {
    }

    public void prepareLoad() {
    }

    void record(String what, String key) {
        // The key joins the action and the key without a separator, so a later record of the same
        // pair overwrites the earlier time.
        records.put(what + key, System.currentTimeMillis());
    }

    public void recordShowTimes(String key) {
        record("show", key);
    }

    public void recordRender(String key) {
        renderTime = System.currentTimeMillis();
        record("render", key);
    }

    public void recordCleanup(String key) {
        record("cleanup", key);
    }

    public void recordFirstRequest(String key) {
        record("firstRequest", key);
    }

    public void recordImpression(String key) {
        record("impression", key);
    }

    public void recordLastRequest(String key) {
        record("lastRequest", key);
    }

    public void recordStart(String key) {
        record("start", key);
    }

    public void recordTap(String key) {
        record("tap", key);
    }

    public void markStarted2(String key) {
        record("started", key);
    }

    public void cachePlacement(String key) {
        record("cache", key);
    }
}
