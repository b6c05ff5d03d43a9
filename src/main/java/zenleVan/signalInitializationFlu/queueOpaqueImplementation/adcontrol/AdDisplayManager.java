/*
 * Routes requests to show an ad for a placement and ad type to one of the PopupAdController
 * instances held in AdRegistry.moduleMap, after a chain of gates driven by RemoteConfig values,
 * timing checks and a session-ad path through SessionScheduler. showNow, showInterstitial,
 * placeLabel and invoke all funnel into showInternal. That method may first try price-ranked
 * candidate lists built by tryShowInterstitial or tryShowBanner and picked by
 * PlacementSelector.selectBest. Otherwise it picks a controller directly or by walking the
 * AdRegistry task list, depending on session state. start sets up the shared overlay
 * RelativeLayout, starts eligible controllers and registers this object as pending loader plus an
 * AdCompleteCallback listener; initializeAsync later places and shows the -1001 type 2 request and
 * optional preloads, and onDestroy resets the flags start set.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation.adcontrol;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ads.popup.SessionAdReadyListener;
import ads.popup.PopupAdController;
import ads.popup.TaskStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.customPr.liteOverheadIteration.AnalyticsClient;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.util.logging.ScreenUtils;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.NoOpAdConsumer;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.Bounds;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.BoundsCreator;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.RequestHolder;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.PlacementSelector;
import adsdk.display.mediation.SessionScheduler;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.SessionState;
import adsdk.display.mediation.AdRegistry;

/**
 * Also serves as the SessionAdReadyListener whose invoke replays a captured show request; start
 * registers this instance with PopupAdController as the pending loader.
 */
public class AdDisplayManager implements SessionAdReadyListener {

    public static final int RETRY_LIMIT = 5;
    /**
     * Converted to pixels by ScreenUtils.dpToPx in showAtPosition and used there as both the width
     * and the height of each corner slot.
     */
    private static final int PADDING_DP = 10;
    /**
     * Horizontal offset of a corner slot in showAtPosition, measured from the left edge or
     * subtracted from the screen width for the right-hand slots.
     */
    private static final int MARGIN_DP = 40;
    private static final String TAG = StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{});
    public static final String KEY = StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{});
    /**
     * Set by start and cleared by onDestroy; start returns early while it is true, and onDestroy
     * does nothing while it is false.
     */
    private boolean initialized = false;
    private boolean destroyed = false;
    private Activity activity;
    /**
     * Guards addContentView in start so the overlay is attached to the host activity at most once
     * between an onDestroy and the next start.
     */
    private boolean contentViewAdded = false;
    /**
     * The six pending* fields are filled by showInternal only when RemoteConfig.readInt2() is 2
     * and adType is 2, and invoke passes them back to showInternal with isRetry true; before any
     * capture they hold Java defaults (null, 0, false).
     */
    public boolean pendingFlag;
    public Activity pendingActivity;
    public int pendingId;
    public int pendingType;
    public String pendingText;
    public boolean pendingFlagTwo;
    /**
     * Per-placement marker: showInternal sets the entry to true on every call, the task-list
     * branch of showInternal aborts when the entry is missing or false, and requestAll with
     * placement -1 empties the map.
     */
    private Map<Integer, Boolean> requestStates = new HashMap<>();
    /**
     * initializeAsync caps its preload count with this length, so as declared (empty) the preload
     * loops and the requestAll loop in the callback run zero times.
     */
    public static final int[] LAYER_IDS = {};

    /**
     * Shows an ad on one controller for one placement and type. It logs analytics, attaches a view
     * to the shared root layout in a way chosen by type, then calls showAd, refreshes the current
     * time for valid types and logs the controller key. Types 2, 6, 7 and 9 are attached under the
     * fixed -1001 key whatever provider is; types 0, 8 and 10 are attached under placementKey and
     * only when provider is non-empty.
     */
    static void showOverlay(PopupAdController manager, int placementKey, boolean checkPermissionFirst, String provider, Activity activity, int type, boolean orientationFlag) {
        // 1 only when readFlagOff2 is on and this controller reports pending ads for the placement
        // and type; it gates the suffix on the next line.
        int permissionValue = RemoteConfig.readFlagOff2() && manager.hasPendingAds(placementKey, type) ? 1 : 0;
        // The suffix goes onto the event name only when the ad is both forced (readFlagOff7 or the
        // caller's orientationFlag) and actually pending, e.g. flag7 on but hasPendingAds false
        // gives an empty suffix.
        String suffix = (RemoteConfig.readFlagOff7() || orientationFlag) && permissionValue != 0?StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}):"";
        // The showProgress value of the caller arrives here and adds one extra analytics event
        // before the common one.
        if (checkPermissionFirst) AnalyticsClient.trackEvent(StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}), StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) +getTypeName(type));
        AnalyticsClient.trackEvent(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68), StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) +getTypeName(type) + suffix);

        Logger.warn(TAG, manager.getPlacementKey() + StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) + placementKey + StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) + type);
        // Types 2 and 6 use placeView, 7 uses positionLayout and 9 uses attachToLayout, each
        // filling the root layout with MATCH_PARENT params under key -1001.
        if (type == 2) {
            manager.placeView(PopupAdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, type);
        }
        if(type == 7) {
            manager.positionLayout(PopupAdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, type);
        }
        if(type == 9) {
            manager.attachToLayout(PopupAdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, type);
        }
        if(type == 6) {
            manager.placeView(PopupAdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, type);
        }
        // TextUtils.isEmpty is true for both null and "", so a missing provider skips the
        // attachment for types 0, 8 and 10, while showAd below still runs.
        if(!TextUtils.isEmpty(provider)) {
        if (type == 0) {
            manager.placeView(PopupAdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), placementKey, type);
        }
        if(type == 8) {
            manager.positionLayout(PopupAdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), placementKey, type);
        }
        if(type == 10) {
            manager.attachToLayout(PopupAdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), placementKey, type);
        }
        }
        manager.showAd(activity, placementKey, type, provider);
        // The time stamp is refreshed only for types PopupAdController.isValidType accepts.
        if(PopupAdController.isValidType(type)) PopupAdController.updateCurrentTime();
        exFrac.logMessageWithTag(StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}), manager.getPlacementKey());
    }

    /**
     * Builds the candidate list for the interstitial family and lets PlacementSelector.selectBest
     * pick and run one. The list holds, in order, two entries backed by
     * AdInfoMapper/AdDisplayConsumer and SessionInfoMapper/AdPreloadConsumer, a type 9 entry, and
     * when readFlagOff40 is on a type 6 entry. Returns whatever selectBest reports, and
     * showInternal stops only on true.
     */
    private static boolean tryShowInterstitial(Activity hostActivity, int placement, int adType, boolean showProgress, String adUnitId) {
        List<RequestHolder> preloadRequests = new ArrayList<>();
        RequestHolder interstitialAdRequest = new RequestHolder();
        interstitialAdRequest.label = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 68, new byte[]{});
        interstitialAdRequest.session = new AdInfoMapper();
        interstitialAdRequest.target = new AdDisplayConsumer(placement, showProgress, adUnitId, hostActivity);
        preloadRequests.add(interstitialAdRequest);
        RequestHolder loadInterstitialRequest = new RequestHolder();
        loadInterstitialRequest.label = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 68, new byte[]{});
        loadInterstitialRequest.session = new SessionInfoMapper();
        loadInterstitialRequest.target = new AdPreloadConsumer(placement, showProgress, adUnitId, hostActivity);
        preloadRequests.add(loadInterstitialRequest);
        RequestHolder showInterstitialRequest = new RequestHolder();
        showInterstitialRequest.label = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68);
        // Min and max are both set to the controller's best price for type 9, so the candidate's
        // range collapses to that single value.
        showInterstitialRequest.session = new BoundsCreator() {
            @Override
            public Bounds apply(PopupAdController m) {
                Bounds score = new Bounds();
                score.setMin(m.getBestPrice(9));
                score.setMax(m.getBestPrice(9));
                return score;
            }
        };
        // Runs only for the controller selectBest settles on, and shows type 9 through showOverlay
        // with readFlagOff19 as the forcing flag.
        showInterstitialRequest.target = new NoOpAdConsumer() {
            @Override
            public void accept(PopupAdController m) {
                showOverlay(m, placement, showProgress, adUnitId, hostActivity, 9, RemoteConfig.readFlagOff19());
            }
        };
        preloadRequests.add(showInterstitialRequest);

        boolean interstitialMedia = RemoteConfig.readFlagOff40();
        if (interstitialMedia) {
            RequestHolder loadFullscreenRequest = new RequestHolder();
            loadFullscreenRequest.label = StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{});
            loadFullscreenRequest.session = new BoundsCreator() {
                @Override
                public Bounds apply(PopupAdController m) {
                    Bounds score = new Bounds();
                    score.setMin(m.getBestPrice(6));
                    score.setMax(m.getBestPrice(6));
                    return score;
                }
            };
            loadFullscreenRequest.target = new NoOpAdConsumer() {
                @Override
                public void accept(PopupAdController m) {
                    showOverlay(m, placement, showProgress, adUnitId, hostActivity, 6, RemoteConfig.readFlagOff19());
                    // Set after showOverlay returns for type 6, so the flag marks a completed type
                    // 6 show.
                    PopupAdController.fullyLoaded = true;
                }
            };
            preloadRequests.add(loadFullscreenRequest);
        }

        Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 68, new byte[]{}));
        // The array keeps insertion order, so the entries are handed over as built above.
        boolean successDisplayedInterstitial = PlacementSelector.selectBest(preloadRequests.toArray(new RequestHolder[preloadRequests.size()]), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68));
        if(!successDisplayedInterstitial) {
            Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}));
            return false;
        } else return true;

    }
    /**
     * Rate limit for type 0 shows. The interval is read in seconds from cached config and
     * multiplied by 1000. A value that Integer.parseInt rejects, null included, falls back to 1
     * second. Example: config "30" gives 30000 ms; with lastCheckTime 1,000,000 and now 1,020,000,
     * 1,020,000 is below 1,030,000, so it returns false and logs 10 seconds left. At now 1,031,000
     * it returns true.
     */
    public static boolean checkDelay() {
        int preloadInterval;
        try {
            preloadInterval = Integer.parseInt(RemoteConfig.getCachedOrElse(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68)));
        } catch (NumberFormatException e) {
            Logger.info(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68));
            preloadInterval = 1;
        }
        preloadInterval *= 1000;
        Logger.debug(TAG, StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) + preloadInterval);

        long now = System.currentTimeMillis();

        // Strictly less than, so a call exactly at lastCheckTime plus the interval passes.
        if(now < PopupAdController.lastCheckTime + preloadInterval) {
            Logger.info(TAG, String.format(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68), preloadInterval));
            Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) + preloadInterval / 1000 + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68) + (PopupAdController.lastCheckTime + preloadInterval - now)/1000 + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68));
            return false;
        }
        Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) + preloadInterval / 1000 + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68) + (now - PopupAdController.lastCheckTime - preloadInterval)/1000 + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 68, new byte[]{}));
        return true;
    }

    /**
     * Same scheme as tryShowInterstitial for the banner family, with one candidate each for types
     * 0, 8 and 10. Each candidate is scored by its controller's best price for that type. The
     * forcing flag passed to showOverlay is readFlagOff41 or that controller's own
     * isBannerShownOrReady.
     */
    private static boolean tryShowBanner(Activity hostActivity, int placement, int adType, boolean showProgress, String adUnitId) {

        List<RequestHolder> preloadRequests = new ArrayList<>();
        RequestHolder bannerRequestState = new RequestHolder();
        bannerRequestState.label = StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{});
        bannerRequestState.session = new BoundsCreator() {
            @Override
            public Bounds apply(PopupAdController m) {
                Bounds score = new Bounds();
                score.setMin(m.getBestPrice(0));
                score.setMax(m.getBestPrice(0));
                return score;
            }
        };
        bannerRequestState.target = new NoOpAdConsumer() {
            @Override
            public void accept(PopupAdController m) {
                showOverlay(m, placement, showProgress, adUnitId, hostActivity, 0, RemoteConfig.readFlagOff41() || m.isBannerShownOrReady());
            }
        };
        preloadRequests.add(bannerRequestState);

        RequestHolder interstitialRequestState = new RequestHolder();
        interstitialRequestState.label = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 68, new byte[]{});
        interstitialRequestState.session = new BoundsCreator() {
            @Override
            public Bounds apply(PopupAdController m) {
                Bounds score = new Bounds();
                score.setMin(m.getBestPrice(8));
                score.setMax(m.getBestPrice(8));
                return score;
            }
        };
        interstitialRequestState.target = new NoOpAdConsumer() {
            @Override
            public void accept(PopupAdController m) {
                showOverlay(m, placement, showProgress, adUnitId, hostActivity, 8, RemoteConfig.readFlagOff41() || m.isBannerShownOrReady());
            }
        };
        preloadRequests.add(interstitialRequestState);

        RequestHolder nativeRequestState = new RequestHolder();
        nativeRequestState.label = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68);
        nativeRequestState.session = new BoundsCreator() {
            @Override
            public Bounds apply(PopupAdController m) {
                Bounds score = new Bounds();
                score.setMin(m.getBestPrice(10));
                score.setMax(m.getBestPrice(10));
                return score;
            }
        };
        nativeRequestState.target = new NoOpAdConsumer() {
            @Override
            public void accept(PopupAdController m) {
                showOverlay(m, placement, showProgress, adUnitId, hostActivity, 10, RemoteConfig.readFlagOff41() || m.isBannerShownOrReady());
            }
        };
        preloadRequests.add(nativeRequestState);

        Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 68, new byte[]{}));
        boolean successDisplayedBanner = PlacementSelector.selectBest(preloadRequests.toArray(new RequestHolder[preloadRequests.size()]), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68));
        if(!successDisplayedBanner) {
            Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}));
            return false;
        } else return true;

    }
    
    /**
     * Replays the captured request only when readInt2 is still 2; isRetry true makes showInternal
     * skip both session-ad shortcuts for type 2 and go straight to the controller paths.
     */
    @Override
    public void invoke() {
        Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}));
        if (RemoteConfig.readInt2() == 2) {
            Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68));
            showInternal(pendingActivity, pendingId, pendingType, pendingText, pendingFlag, pendingFlagTwo, true);
        }
    }


    /**
     * Answers whether a show for this placement and type could go ahead. Config flags can force
     * true for a whole type family without looking at controllers. Example: adType 7 with
     * readFlagOff19 on returns true at once. Failing that, any controller with a banner shown or
     * ready counts for types 0, 8 and 10. After that, any controller with pending ads counts if it
     * is enabled or the registry state is READY.
     */
    public boolean canShow(int placement, int adType) {
        Logger.warn(TAG,  StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68) + placement + StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) + adType);

        if(RemoteConfig.readFlagOff7() || ((adType == 0 || adType == 8 || adType == 10) && RemoteConfig.readFlagOff41()) || (adType == 1 && RemoteConfig.isTypeOneEnabled()) || ((adType == 2 || adType == 7) && RemoteConfig.readFlagOff19()) || (adType == 3 && RemoteConfig.readFlagOff32())) return true;

        // These two loops are separate, so every controller's banner state is checked before any
        // controller's pending ads.
        for (PopupAdController manager : AdRegistry.moduleMap.values()) {
            if(manager.isBannerShownOrReady() && (adType == 0 || adType == 8 || adType == 10)) return true;
        }
        for (PopupAdController manager : AdRegistry.moduleMap.values()) {
            boolean isReadyFull = manager.hasPendingAds(placement, adType);
            if (isReadyFull && (manager.isEnabled() || AdRegistry.getState() == SessionState.READY)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Central show path; each gate below returns early, and only the final tail records a failure
     * event when no controller was used.
     */
    public void showInternal(Activity hostActivity, int placement, int adType, String adUnitId, boolean show, boolean showProgress, boolean isRetry) {
        Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 68, new byte[]{}) + placement + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68) + adType + StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) + adUnitId);

        // Cleared at the start of every attempt, including ones that the gates below stop.
        PopupAdController.fullScreenClosed = false;

        // Marked before any gate, so the task-list branch further down sees true for this
        // placement unless the map was cleared in between.
        requestStates.put(placement, true);
        // These two registry checks end the call with no analytics event and no failure tail.
        if (!AdRegistry.isWithinTimeLimit()) return;
        if (!AdRegistry.isNotExpired()) return;


        // Type 0 is throttled by checkDelay unless the placement is -1000; on a pass the pause
        // time is recorded before continuing.
        if (adType == 0 && placement != -1000) {
            boolean intervalPassed = checkDelay();
            if (intervalPassed == false) return;
            PopupAdController.recordPauseTime();
        }

        // With readFlagOff46 on, types 0, 8 and 10 are dropped while fewer than readFloat30 ms
        // have passed since elapsedMs. Example: elapsedMs 10,000, now 12,000 and threshold 5000
        // gives 2000 < 5000, so the call returns.
        boolean bannerHierarchyDelay = RemoteConfig.readFlagOff46() && (adType == 0 || adType == 8 || adType == 10) && (System.currentTimeMillis() - PopupAdController.elapsedMs) < RemoteConfig.readFloat30();
        if (bannerHierarchyDelay) {
            Logger.verbose(TAG, StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}));
            return;
        }

        // show only adds logging of the placement/type JSON; it does not change which ad is
        // chosen.
        if (show) {
            Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68) + buildInfoJson(placement, adType));
            exFrac.logMessageWithTag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68), buildInfoJson(placement, adType));
        }
        AnalyticsClient.trackEvent(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 68, new byte[]{}), StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) +getTypeName(adType));


        Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}));


        // readInt2 selects how type 2 is handled: 4 drops it, 0 may use a buffered session ad, 3
        // picks mode 1 at random, 2 captures the request for invoke and 1 prefers the session ad.
        if (RemoteConfig.readInt2() == 4 && adType == 2) {
            Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68));
            return;
        }

        if (RemoteConfig.readInt2() == 0 && adType == 2) {

            // The session ad is used only when readFlagOff30 is on, type 2 cannot be shown, no
            // type 7 or 9 alternative is showable under readFlagOff2, and SessionScheduler has an
            // ad ready.
            boolean bufferLoad = RemoteConfig.readFlagOff2() && (canShow(placement, 7) || canShow(placement, 9));
            boolean loading = RemoteConfig.readFlagOff30() && !canShow(placement, adType) && !bufferLoad;
            boolean buffer = loading && SessionScheduler.hasReadySessionAd();
            if (buffer) {
                SessionScheduler.showReadySessionAd();
                return;
            }
        }

        boolean interstitialSession = false;

        if (RemoteConfig.readInt2() == 3 && adType == 2) {
            Random random = new Random();
            // readInt4 works as a percentage: with 25, num 0 to 24 selects the session path and 25
            // to 99 does not; a value of 0 or below never selects it and 100 or above always does.
            int num = random.nextInt(100); // gives output from 0 to 99
            Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68) + num);
            interstitialSession = num < RemoteConfig.readInt4() ;
        }

        if (RemoteConfig.readInt2() == 2 && adType == 2) {
            pendingActivity = hostActivity;
            pendingId = placement;
            pendingType = adType;
            pendingText = adUnitId;
            pendingFlag = show;
            pendingFlagTwo = showProgress;
        }

        // With readFlagOff30 off this block always returns, showing a session ad only if one is
        // ready; with it on it returns only when a session ad is ready and otherwise falls through
        // to the controllers.
        if ((RemoteConfig.readInt2() == 1 || interstitialSession) && adType == 2 && !isRetry) {
            if (!RemoteConfig.readFlagOff30()) {
                Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68));
                if (SessionScheduler.hasReadySessionAd()) SessionScheduler.showReadySessionAd();
                return;
            } else if (SessionScheduler.hasReadySessionAd()) {
                Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}));
                SessionScheduler.showReadySessionAd();
                return;
            }
        }
        // Mode 2 tries the session ad only on the first attempt; if none is ready the request,
        // already captured above, continues to the controllers.
        if (RemoteConfig.readInt2() == 2 && adType == 2 && !isRetry) {
            if (SessionScheduler.hasReadySessionAd()) {
                SessionScheduler.showReadySessionAd();
                return;
            }
        }

        // The price-ranked paths run only under readFlagOff2; a false result from either falls
        // through to the direct controller search below.
        if (RemoteConfig.readFlagOff2()) {
            if(adType == 2 || adType == 7 || adType == 9) {
                boolean interstitialShown = tryShowInterstitial(hostActivity, placement, adType, showProgress, adUnitId);
                if(interstitialShown) return;
            }
            if(adType == 0 || adType == 8 || adType == 10) {
                boolean bannerShown = tryShowBanner(hostActivity, placement, adType, showProgress, adUnitId);
                if(bannerShown) return;
            }
        }

        // Outside IDLE/LOADING the first qualifying controller is used; otherwise the task list is walked.
        if (AdRegistry.getState() != SessionState.IDLE && AdRegistry.getState() != SessionState.LOADING) {
            // At most one controller is used: the first one passing the filter gets the show, and
            // the return after the try block ends the call even if showing threw. If none passes,
            // the loop ends and the failure tail runs.
            for (PopupAdController manager : AdRegistry.moduleMap.values()) {
                // Under readFlagOff2 a pending type 7 ad lets a type 2 request through, and
                // pending type 8 or 10 ads let a type 0 request through.
                boolean altInterstitialReady = RemoteConfig.readFlagOff2() && adType == 2 && manager.hasPendingAds(placement, 7);
                boolean altBannerReady = RemoteConfig.readFlagOff2() && adType == 0 && (manager.hasPendingAds(placement, 8) || manager.hasPendingAds(placement, 10));
                // Skips a controller only when it has nothing pending for the type or its
                // alternatives and no config flag forces the type; unlike the task-list branch,
                // isEnabled is not required here.
                if (!manager.hasPendingAds(placement, adType) && !altInterstitialReady && !altBannerReady && !(RemoteConfig.readFlagOff7() || ((adType == 0 || adType == 8 || adType == 10) && (RemoteConfig.readFlagOff41() || manager.isBannerShownOrReady())) || (adType == 1 && RemoteConfig.isTypeOneEnabled()) || (adType == 2 && RemoteConfig.readFlagOff19()) || (adType == 3 && RemoteConfig.readFlagOff32()))) {
                    continue;
                }
                try {
                    // The suffix is added only when a flag forces the type and the controller also
                    // has a real pending ad, matching the rule in showOverlay.
                    String modifyHash = (RemoteConfig.readFlagOff7() || ((adType == 0 || adType == 8 || adType == 10) && (RemoteConfig.readFlagOff41() || manager.isBannerShownOrReady())) || (adType == 1 && RemoteConfig.isTypeOneEnabled()) || (adType == 2 && RemoteConfig.readFlagOff19()) || (adType == 3 && RemoteConfig.readFlagOff32())) && (manager.hasPendingAds(placement, adType) || altInterstitialReady || altBannerReady) ? StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) : "";
                    AnalyticsClient.trackEvent(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68), StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) +getTypeName(adType) + modifyHash);
                    Logger.warn(TAG, manager.getPlacementKey() + StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}));
                    // Here the view is placed with the caller's placement only for a non-empty
                    // adUnitId, for every type including 2.
                    if (!TextUtils.isEmpty(adUnitId))
                        manager.placeView(PopupAdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), placement, adType);
                    manager.showAd(hostActivity, placement, adType, adUnitId);
                    if(adType == 2) PopupAdController.updateCurrentTime();
                    exFrac.logMessageWithTag(StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}), manager.getPlacementKey());
                } catch (NullPointerException e) {
                    Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}));
                } catch (NoClassDefFoundError e) {
                    Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            // Item order decides priority: the first item whose controller qualifies is shown.
            ArrayList<TaskStats> items = AdRegistry.getItems();
            // A missing or false marker aborts silently, before the task walk and without the
            // failure event.
            if(requestStates.get(placement)==null || requestStates.get(placement) == false) {
                Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) + requestStates.get(placement));
                return;
            }


            // Each item is resolved to its controller by name; any Exception while checking or
            // showing one item is logged and the walk moves on to the next item.
            for(final TaskStats item : items) {
                Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) + item.getName());
                try {

                    boolean altInterstitialReady = RemoteConfig.readFlagOff2() && adType == 2 && AdRegistry.moduleMap.get(item.getName()).hasPendingAds(placement, 7);
                    boolean altBannerReady = RemoteConfig.readFlagOff2() && adType == 0 && (AdRegistry.moduleMap.get(item.getName()).hasPendingAds(placement, 8) || AdRegistry.moduleMap.get(item.getName()).hasPendingAds(placement, 10));
                    if (AdRegistry.moduleMap.get(item.getName()) != null) {
                        // Unlike the direct branch, the controller must also report isEnabled to
                        // be used.
                        if ((AdRegistry.moduleMap.get(item.getName()).hasPendingAds(placement, adType) || altInterstitialReady == true || altBannerReady == true || (RemoteConfig.readFlagOff7() || ((adType == 0 || adType == 8 || adType == 10) && (RemoteConfig.readFlagOff41() || AdRegistry.moduleMap.get(item.getName()).isBannerShownOrReady())) || (adType == 1 && RemoteConfig.isTypeOneEnabled()) || (adType == 2 && RemoteConfig.readFlagOff19()) || (adType == 3 && RemoteConfig.readFlagOff32()))) && AdRegistry.moduleMap.get(item.getName()).isEnabled()) {

                            String modifyHash = (RemoteConfig.readFlagOff7() || ((adType == 0 || adType == 8 || adType == 10) && (RemoteConfig.readFlagOff41() || AdRegistry.moduleMap.get(item.getName()).isBannerShownOrReady())) || (adType == 1 && RemoteConfig.isTypeOneEnabled()) || (adType == 2 && RemoteConfig.readFlagOff19()) || (adType == 3 && RemoteConfig.readFlagOff32())) && (AdRegistry.moduleMap.get(item.getName()).hasPendingAds(placement, adType) || altInterstitialReady || altBannerReady) ? StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) : "";
                            if (showProgress) {
                                AnalyticsClient.trackEvent(StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}), StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) +getTypeName(adType));
                            }
                            AnalyticsClient.trackEvent(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68), StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) +getTypeName(adType) + modifyHash);
                            Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 68, new byte[]{}) + placement + StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) + adType);
                            if (!TextUtils.isEmpty(adUnitId))
                                AdRegistry.moduleMap.get(item.getName()).placeView(PopupAdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), placement, adType);
                            AdRegistry.moduleMap.get(item.getName()).showAd(hostActivity, placement, adType, adUnitId);
                            if(adType == 2) PopupAdController.updateCurrentTime();
                            // The item's total grows only on this success path, just before
                            // returning.
                            item.incrementTotal();
                            exFrac.logMessageWithTag(StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}), item.getName());
                            return;
                        }
                    }
                } catch (Exception e) {
                    Logger.info(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 68, new byte[]{}), e.getMessage());
                }
            }
        }

        // Reached when no path showed anything; for type 2 the -1001 JSON is also logged and, with
        // readFlagOff50 on, the controller level is reset to 0.
        AnalyticsClient.trackEvent(StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}), StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) +getTypeName(adType));
        if (adType == 2) {
            Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68 )+ buildInfoJson(-1001, 2));
            exFrac.logMessageWithTag(StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}), buildInfoJson(-1001, 2));
            if (RemoteConfig.readFlagOff50())  {
                PopupAdController.setLevel(0);
            }
        }
    }

    private static String getTypeName(int adType) {
        return PopupAdController.getStatusText(adType);
    }

    /**
     * Does nothing until a root layout exists, otherwise sizes and positions the view for every
     * controller through placeAll.
     */
    public void showAt(int left, int top, boolean end, int placement, int adType, int width, int height) {

            if(PopupAdController.getRootLayout() != null)  placeAll(PopupAdController.getRootLayout(), left, top, end, placement, adType, width, height);
    }

    /**
     * Shorthand for initialize with enableOverlay false, which in turn leaves ignoreRestrictions
     * false.
     */
    public void init(Context context, boolean showProgress) {
        initialize(context, showProgress, false);
    }

    /**
     * Maps four fixed keys to corner slots sized PADDING_DP square with adType 1. Keys -1002 and
     * -1004 sit MARGIN_DP from the left, while -1003 and -1005 sit MARGIN_DP short of the screen
     * width; the first of each pair is top-anchored and the second bottom-anchored. Example: at
     * density 2 on a 1080 px wide screen, -1003 gets left 1000 and a 20 px square. For -1003 and
     * -1005 the context must be an Activity or the cast throws ClassCastException.
     */
    private void showAtPosition(Context context, int position) {
        switch (position) {

            default:
                Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 68, new byte[]{}) + position);
                break;
            case -1002:
                placeAll(PopupAdController.getRootLayout(), ScreenUtils.dpToPx(context, MARGIN_DP), 0, true, -1002, 1, ScreenUtils.dpToPx(context, PADDING_DP), ScreenUtils.dpToPx(context, PADDING_DP));
                break;
            case -1003:
                placeAll(PopupAdController.getRootLayout(), ScreenUtils.getScreenWidth((Activity) context) - ScreenUtils.dpToPx(context, MARGIN_DP), 0, true, -1003, 1, ScreenUtils.dpToPx(context, PADDING_DP), ScreenUtils.dpToPx(context, PADDING_DP));
                break;
            case -1004:
                placeAll(PopupAdController.getRootLayout(), ScreenUtils.dpToPx(context, MARGIN_DP), 0, false, -1004, 1, ScreenUtils.dpToPx(context, PADDING_DP), ScreenUtils.dpToPx(context, PADDING_DP));
                break;
            case -1005:
                placeAll(PopupAdController.getRootLayout(), ScreenUtils.getScreenWidth((Activity) context) - ScreenUtils.dpToPx(context, MARGIN_DP), 0, false, -1005, 1, ScreenUtils.dpToPx(context, PADDING_DP), ScreenUtils.dpToPx(context, PADDING_DP));
                break;
        }
    }



    /**
     * Both numbers are shifted by one, so (-1001, 2) gives -1000 and 3; any exception while
     * building the JSON is logged and yields "".
     */
    protected String buildInfoJson(int placement, int adType) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}), "");
            params.put(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68), adType + 1);
            params.put(StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}), placement + 1);
            return params.toString();
        } catch (Exception e) {
            Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 68, new byte[]{}) + e.getMessage());
            return "";
        }
    }


    /**
     * Acts only after start; it tells every controller the host is gone and resets initialized and
     * contentViewAdded so a later start attaches a new overlay.
     */
    public void onDestroy(Activity hostActivity) {
        if (!destroyed && initialized) {
            for (PopupAdController manager : AdRegistry.moduleMap.values()) {
                manager.onHostDestroyed(hostActivity);
            }
            initialized = false;
            contentViewAdded = false;
            PopupAdController.setOverlayLayout(null);
        }
    }

    public void initialize(Context context, boolean showRemoveAds, boolean enableOverlay) {
        initializeAsync(context, showRemoveAds, enableOverlay, false);
    }

    /**
     * The body runs later through AdRegistry.postDelayed500. It goes on only when isEnabled() is
     * false and, unless ignoreRestrictions is set, AdManager.checkCooldown() is also true;
     * otherwise it logs the -1001 JSON and returns. Then it optionally preloads corner slots and
     * places and shows the full-screen -1001 type 2 request. It also registers a callback that
     * requests ads for the same slots later.
     */
    public void initializeAsync(Context context, boolean showRemoveAds, boolean enableOverlay, boolean ignoreRestrictions) {
        AdRegistry.postDelayed500(new Runnable() {
            @Override
            public void run() {
                Logger.warn(StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -66) + PopupAdController.initialized2);

                if (!(ignoreRestrictions ? !isEnabled() : !isEnabled() && AdManager.checkCooldown())) {
                    Logger.warn(StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}), StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}) + buildInfoJson(-1001, 2));

                    exFrac.logMessageWithTag(StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}), buildInfoJson(-1001, 2));

                    if (RemoteConfig.readFlagOff50()) {
                        PopupAdController.setLevel(0);
                    }
                    return;
                }
                int preloadedCount = LAYER_IDS.length;
                // Boolean.parseBoolean yields false for null or any text other than "true" in any
                // case, so preloading stays off unless the config says exactly that.
                boolean delayPreloadingEnabled = Boolean.parseBoolean(RemoteConfig.getCachedOrElse(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -66), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -66)));
                if(delayPreloadingEnabled) {
                    try {
                        // If RemoteConfig.getInt throws, preloadedCount keeps the array length
                        // from above; a zero or negative result takes the else branch and preloads
                        // nothing.
                        int i = RemoteConfig.getInt(StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}), 0);
                        preloadedCount = Math.min(i, LAYER_IDS.length);
                        Logger.warn(StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -66, new byte[]{}) + preloadedCount);
                    } catch (Exception e) {
                        Logger.info(StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}), e.getMessage());
                    }
                    if (preloadedCount > 0) {
                        for (int k = 0; k < preloadedCount; k++) {
                            Logger.debug(StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -66) + LAYER_IDS[k]);
                            showAtPosition(context, LAYER_IDS[k]);
                            // Each slot is placed first and then shown as type 1 with show true.
                            showInterstitial((Activity) context, LAYER_IDS[k], 1, null, true);
                        }
                    } else {
                        Logger.debug(StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}), StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}));
                    }
                }

                // Sizes the -1001 type 2 view to the full screen before showNow asks for it; the
                // context is cast to Activity here as well.
                placeAll(PopupAdController.getRootLayout(), 0, 0, false, -1001, 2, ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.getScreenHeight((Activity) context));
                showNow((Activity) context, -1001, 2, null, showRemoveAds, enableOverlay);

                // A separate local is needed because preloadedCount is reassigned above and the
                // inner class can only capture an effectively final variable.
                int loadCount = preloadedCount;
                PopupAdController.setCallback(new Runnable() {
                    @Override
                    public void run() {
                        if (delayPreloadingEnabled) {
                            // Requests go to the activity exFrac reports when the callback runs,
                            // not to the context initializeAsync received.
                            Activity topActivity = exFrac.getActivity();
                            if (loadCount > 0) {
                                for (int i = 0; i < loadCount; i++) {
                                    Logger.debug(StringDecryptor.decryptSeededFirst((byte) -67, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -67, new byte[]{}) + LAYER_IDS[i]);
                                    requestAll(topActivity, LAYER_IDS[i], 1);
                                }
                            } else {
                                Logger.debug(StringDecryptor.decryptSeededFirst((byte) -67, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -67, new byte[]{}));
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * First attempt path: isRetry false lets the session-ad shortcuts for type 2 run.
     */
    public void showNow(Activity hostActivity, int placement, int adType, String adUnitId, boolean show, boolean showProgress) {
        showInternal(hostActivity, placement, adType, adUnitId,  show, showProgress, false);
    }

    /**
     * Same as showNow with showProgress false.
     */
    public void showInterstitial(Activity hostActivity, int placement, int adType, String adUnitId, boolean show) {
        showNow(hostActivity, placement, adType, adUnitId, show, false);
    }


    public boolean isEnabled() {
        return PopupAdController.initialized2;
    }

    /**
     * Gives every controller its own LayoutParams of the given size. With end true the offsets are
     * top and left margins. With end false the view is aligned to the parent bottom and top is
     * used as the bottom margin. A null layout makes this a no-op.
     */
    public void placeAll(RelativeLayout overlayLayout, int left, int top, boolean end, int placement, int adType, int width, int height) {
        if (overlayLayout != null) {
            for (PopupAdController manager : AdRegistry.moduleMap.values()) {
                Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) + manager.getPlacementKey());
                final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.width = width;
                lp.height = height;
                if (end) {
                    lp.setMargins(left, top, 0, 0);
                } else {
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp.setMargins(left, 0, 0, top);
                }
                manager.placeView(overlayLayout, lp, placement,adType);
            }
        }
    }


    /**
     * Asks every controller to request ads for the placement; placement -1 first clears all
     * request markers. The try surrounds the whole loop, so an exception from one controller stops
     * requests to the controllers after it.
     */
    public void requestAll(Activity hostActivity, int placement, int adType) {
        try {
            Logger.info(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 68, new byte[]{}), StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}));
            if(placement == -1) requestStates.clear();
            for (PopupAdController manager : AdRegistry.moduleMap.values()) {
                Logger.info(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 68, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68) + manager.getPlacementKey());
                manager.requestAds(hostActivity, placement, adType);
            }
        } catch (Exception e) {
            Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    /**
     * Runs once per initialized cycle; a second call before onDestroy returns at the check below.
     */
    public void start(Activity hostActivity) {

        Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) 68, new byte[]{}, new byte[]{}));
        if (initialized) {
            return;
        }
        initialized = true;

        for (PopupAdController manager : AdRegistry.moduleMap.values()) {
            // A controller that is not enabled is still started when the registry state is READY.
            if (!manager.isEnabled() && AdRegistry.getState() != SessionState.READY) continue;
            Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 68, new byte[]{}));
            manager.startNetwork(hostActivity);
        }
        // The overlay is created only when no root layout exists, and contentViewAdded stops a
        // second addContentView for the same cycle.
        if (PopupAdController.getRootLayout() == null) {
            PopupAdController.setOverlayLayout(new RelativeLayout(hostActivity));
            if (!contentViewAdded) {
                contentViewAdded = true;
                hostActivity.addContentView(PopupAdController.getRootLayout(), new
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        // Registering this instance lets PopupAdController call invoke, while the listener gets
        // both this manager and the host activity.
        PopupAdController.setPendingLoader(this);
        PopupAdController.setListener(new AdCompleteCallback(this, hostActivity));

    }

    /** start, under the name the off-main-thread start task uses. */
    public void startSession(Activity hostActivity) {
        start(hostActivity);
    }

    /** showInterstitial, under the name the off-main-thread show task uses. */
    public void placeLabel(Activity hostActivity, int placement, int adType, String adUnitId, boolean show) {
        showInterstitial(hostActivity, placement, adType, adUnitId, show);
    }
}
