/*
 * Drives AppLovin MAX for a controller. loadType starts a load per type and keeps each ad object
 * in a map: banner views and full-screen ads by type, native holders and renderers by slot id.
 * While the static adsInitialized is false, loads are queued as placement and type pairs and one
 * SDK initialisation is requested; flushPendingAds sends them later. SDK callbacks feed the base
 * controller through onTypeLoaded, onTypeFailed, onTypeClicked and onTypeHidden, and post
 * follow-up tasks through AdNetworkRegistry. Revenue callbacks record prices and fire impression
 * events, showType shows only a ready full-screen ad, and destroyAds frees every kept ad.
 */
package ads.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zenleVan.audioIter.networkPlacementLevel.attribution.AdImpressionData;
import zenleVan.audioIter.networkPlacementLevel.attribution.EventBus;
import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.customPr.liteOverheadIteration.AnalyticsClient;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.AdNetworkRegistry;

/**
 * The AppLovin MAX controller: banners, interstitials, rewarded and native ads through the MAX SDK.
 * Loads asked for before the SDK is initialised wait and are sent once it is.
 * Ad units are read from the remote config under BANNER_UNIT, INTERSTITIAL_UNIT, REWARDED_UNIT and NATIVE_UNIT.
 */
public class MaxAdManager extends AdManagerBase {
    /**
     * Serves as the placement key and as the network field of impression events.
     */
    public static final String KEY = "max";
    public static final String BANNER_UNIT = "max_banner_unit";
    public static final String INTERSTITIAL_UNIT = "max_interstitial_unit";
    public static final String REWARDED_UNIT = "max_rewarded_unit";
    public static final String NATIVE_UNIT = "max_native_unit";
    static final String LOG_TAG = "MaxAdManager";
    /**
     * Static, so shared by all instances; loadType reads it, and while it is false loads are
     * queued instead of sent.
     */
    static boolean adsInitialized;
    /**
     * fetchCountryCode writes it only when a configuration is available, so otherwise it keeps its
     * earlier value.
     */
    static String countryCode;

    /**
     * Per instance, so initializeSdk is requested at most once per manager however many loads
     * arrive first.
     */
    private boolean initStarted;
    /**
     * Each entry is {placement, type}, and duplicates are kept, so one type asked for twice before
     * initialisation loads twice.
     */
    private final List<int[]> pendingLoads = new ArrayList<>();
    private final Map<Integer, MaxAdView> banners = new HashMap<>();
    private final Map<Integer, MaxInterstitialAd> interstitials = new HashMap<>();
    private final Map<Integer, MaxRewardedAd> rewardeds = new HashMap<>();
    private final Map<Integer, NativeAdHolder> natives = new HashMap<>();
    /**
     * Survives reloads, so a slot id already present here marks the next native load as a refresh.
     */
    private final Map<Integer, NativeAdRenderer> renderers = new HashMap<>();

    @Override
    public String getPlacementKey() {
        return KEY;
    }

    @Override
    protected String adUnitIdFor(int type) {
        // The checks go in the order banner, native, rewarded, then interstitial for anything
        // else. A banner type reads max_banner_unit, and a missing config entry yields an empty
        // unit id.
        String key = isBannerType(type) ? BANNER_UNIT : isNativeType(type) ? NATIVE_UNIT
                : isRewardedType(type) ? REWARDED_UNIT : INTERSTITIAL_UNIT;
        return RemoteConfig.getCachedOrElse(key, "");
    }

    @Override
    protected void initSdk(final Activity activity) {
        // A later call returns at once while the first initialisation is still pending.
        if (initStarted) {
            return;
        }
        initStarted = true;
        AppLovinSdk.getInstance(activity).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                // SdkInitListener runs before the country code fetch is posted.
                new SdkInitListener(MaxAdManager.this, activity).onChange();
                AdNetworkRegistry.post(new FetchCountryCodeTask(MaxAdManager.this));
            }
        });
    }

    /** Sends the loads that waited for the SDK. */
    void flushPendingAds(Activity activity) {
        // Walking a copy lets loadType add to pendingLoads again without disturbing the iteration.
        List<int[]> loads = new ArrayList<>(pendingLoads);
        pendingLoads.clear();
        for (int[] load : loads) {
            // The unit id is read again at flush time, so a config that changed while waiting
            // takes effect.
            loadType(activity, load[0], load[1], adUnitIdFor(load[1]));
        }
    }

    void fetchCountryCode() {
        // With no current activity or configuration, countryCode stays as it was.
        Activity host = currentActivity();
        AppLovinSdkConfiguration configuration = host == null ? null : AppLovinSdk.getInstance(host).getConfiguration();
        if (configuration != null) {
            countryCode = configuration.getCountryCode();
        }
    }

    int findNativeSlot(int slotId, MaxAd ad) {
        NativeAdHolder holder = natives.get(slotId);
        // Compares by reference: the slot id comes back only if its holder wraps this exact MaxAd,
        // otherwise -1.
        return holder != null && holder.getAd() == ad ? slotId : -1;
    }

    void reportAdRevenue(Activity activity, MaxAd ad) {
        // Walks a copy of readyTypes; every ready type whose configured unit equals the ad's unit
        // gets this revenue as its price, so two types sharing one unit both get it.
        for (int type : new ArrayList<>(readyTypes)) {
            if (adUnitIdFor(type).equals(ad.getAdUnitId())) {
                prices.put(type, ad.getRevenue());
            }
        }
        // The event value is the network name, a colon, then the revenue, for example name:0.002.
        AnalyticsClient.trackEvent(getPlacementKey(), ad.getNetworkName() + ":" + ad.getRevenue());
        AdImpressionData impression = new AdImpressionData();
        impression.adUnitId = ad.getAdUnitId();
        impression.revenue = ad.getRevenue();
        impression.network = getPlacementKey();
        // The currency is fixed and not read from the ad.
        impression.currency = "USD";
        impression.payload = ad;
        EventBus.fireAdImpression(impression);
    }

    @Override
    protected void loadType(final Activity activity, final int placement, final int type, String adUnitId) {
        if (!adsInitialized) {
            pendingLoads.add(new int[]{placement, type});
            // Only the first call starts initialisation, because initSdk checks initStarted.
            initSdk(activity);
            return;
        }
        if (isBannerType(type)) {
            MaxAdView view = banners.get(type);
            // A view is built when none exists for the type or when its unit differs from the
            // current one.
            if (view == null || !adUnitId.equals(view.getAdUnitId())) {
                if (view != null) {
                    // a unit from a later config replaces the view made with the earlier one
                    view.destroy();
                    // Detaching the old view takes it out of the layout before a new one replaces
                    // it in the map.
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                }
                view = new MaxAdView(adUnitId, activity);
                view.setListener(listener(placement, type));
                view.setRevenueListener(new AdRevenueListener(this, activity));
                banners.put(type, view);
            }
            view.loadAd();
        } else if (isNativeType(type)) {
            // Each native load gets a new loader, and the listener keeps it with the ad for
            // destroyAds.
            MaxNativeAdLoader loader = new MaxNativeAdLoader(adUnitId, activity);
            loader.setRevenueListener(new AdRevenueListener(this, activity));
            loader.setNativeAdListener(new AbstractNativeAdListener(this, type, loader) {
                @Override
                public void handleLoaded(int index, int slotId, final MaxAd ad, MaxNativeAdLoader adLoader) {
                    natives.put(slotId, new NativeAdHolder(ad, 0, adLoader));
                    // True when this slot id has loaded before, since the last destroyAds cleared
                    // the renderers.
                    boolean refresh = renderers.containsKey(slotId);
                    NativeAdRenderer renderer = refresh ? renderers.get(slotId) : new NativeAdRenderer(activity, placement);
                    renderer.setAdUnitId(ad.getAdUnitId());
                    renderer.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onNativeAdClicked(ad);
                        }
                    });
                    renderer.render();
                    renderers.put(slotId, renderer);
                    // The slot's type is slotId, so getQueue(slotId) is its queue and
                    // NativeAdRefreshTask finds it again through getLoadCount.
                    AdSlot slot = new AdSlot(MaxAdManager.this, placement, slotId, ad.getAdUnitId(), renderer.getView());
                    slot.setRenderer(renderer);
                    // The loading mark is what lets NativeAdRefreshTask refresh this slot.
                    slot.setLoading(true);
                    getQueue(slotId).allItems.add(slot);
                    // Only the newest native slot is kept; NativeAdRefreshTask takes and clears
                    // it.
                    currentSession = slot;
                    onTypeLoaded(slotId, ad.getRevenue());
                    // a refreshed ad is shown again readReshowDelaySeconds() after the hide, and its refresh delay counts from then
                    long shownAfter = refresh ? (long) (RemoteConfig.readReshowDelaySeconds() * 1000) : 0L;
                    // With a reshow delay of 2.5 s and a refresh delay of 30 s, a refresh posts
                    // after 2500 + 30000 = 32500 ms; a first load posts after 30000 ms.
                    AdNetworkRegistry.postDelayedOnUi(new NativeAdRefreshTask(MaxAdManager.this),
                            shownAfter + (long) (renderer.computeRefreshDelay() * 1000));
                }

                @Override
                public void handleLoadFailed(MaxError error, int index, int slotId) {
                    onTypeFailed(placement, slotId);
                }

                @Override
                public void handleClicked(int index, int slotId, MaxAd ad) {
                    onTypeClicked(slotId, ad.getNetworkName());
                }
            });
            loader.loadAd();
        } else if (isRewardedType(type)) {
            MaxRewardedAd ad = MaxRewardedAd.getInstance(adUnitId, activity);
            ad.setListener(listener(placement, type));
            ad.setRevenueListener(new AdRevenueListener(this, activity));
            rewardeds.put(type, ad);
            ad.loadAd();
        } else {
            MaxInterstitialAd ad = new MaxInterstitialAd(adUnitId, activity);
            ad.setListener(listener(placement, type));
            ad.setRevenueListener(new AdRevenueListener(this, activity));
            interstitials.put(type, ad);
            ad.loadAd();
        }
    }

    /**
     * Built for each banner and full-screen load, capturing placement and type so that each
     * callback reports where it came from.
     */
    private MaxRewardedAdListener listener(final int placement, final int type) {
        return new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                onTypeLoaded(type, ad.getRevenue());
                // The base controller records the load before PrepareLoadTask is posted.
                AdNetworkRegistry.post(new PrepareLoadTask(MaxAdManager.this));
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                AdNetworkRegistry.post(new ShowAdTask(MaxAdManager.this));
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                onTypeHidden(type);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                onTypeClicked(type, ad.getNetworkName());
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Logger.warn(LOG_TAG, type + " " + error.getCode() + " " + error.getMessage());
                onTypeFailed(placement, type);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Clearing adShowing before posting DestroyTask means the failed show no longer
                // counts as showing.
                adShowing = false;
                AdNetworkRegistry.post(new DestroyTask(MaxAdManager.this));
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                AdNetworkRegistry.post(new ReloadTask(MaxAdManager.this));
            }
        };
    }

    @Override
    protected boolean showType(Activity activity, int placement, int type) {
        // Recorded before the ready check, so onAdShown and onReward report the latest attempt
        // even when nothing was shown.
        shown(placement, type);
        // Banner and native types fall to the interstitial map, find nothing and return false.
        if (isRewardedType(type)) {
            MaxRewardedAd ad = rewardeds.get(type);
            if (ad != null && ad.isReady()) {
                ad.showAd();
                return true;
            }
        } else {
            MaxInterstitialAd ad = interstitials.get(type);
            if (ad != null && ad.isReady()) {
                ad.showAd();
                return true;
            }
        }
        return false;
    }

    @Override
    protected View getTypeView(int type) {
        if (isBannerType(type)) {
            return banners.get(type);
        }
        // Non-banner types look in the renderer map, which is keyed by slot id, so a full-screen
        // type gets a view only if a slot id equals it.
        NativeAdRenderer renderer = renderers.get(type);
        return renderer == null ? null : renderer.getView();
    }

    @Override
    protected void destroyAds() {
        for (MaxAdView view : banners.values()) {
            view.destroy();
        }
        for (MaxInterstitialAd ad : interstitials.values()) {
            ad.destroy();
        }
        for (MaxRewardedAd ad : rewardeds.values()) {
            ad.destroy();
        }
        for (NativeAdHolder holder : natives.values()) {
            // Native ads are released through the loader that produced them.
            holder.getLoader().destroy(holder.getAd());
        }
        banners.clear();
        interstitials.clear();
        rewardeds.clear();
        natives.clear();
        // Clearing renderers makes the next native load a first load rather than a refresh.
        renderers.clear();
    }
}
