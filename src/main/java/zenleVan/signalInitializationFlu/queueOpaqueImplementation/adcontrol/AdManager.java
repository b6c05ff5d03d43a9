/*
 * Coordinates the ad adapters held in AdNetworkRegistry. init records the activity and preloads
 * session ads on eligible adapters, and hasReadyAd reloads adapters that used up their retries and
 * reports whether any can show. checkCooldown gates showing by comparing the current time with
 * AdAdapter.currentTime plus a remote-configured interval. Changes to shared state are posted
 * through AdNetworkRegistry: the cooldown change and the show task go out at once, and the resume
 * reload after one second. The static fields are shared by all instances and by the task classes
 * in this package.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation.adcontrol;

import android.annotation.SuppressLint;
import android.app.Activity;

import sdk.ads.mediation.adapter.AdAdapter;

import cymeLia.subsMem.fontUpdate.HostActivity;
import cymeLia.subsMem.fontUpdate.setterNameStream;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.SessionState;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.AdNetworkRegistry;

public class AdManager {
    private static final long intervalMillis = 1000;
    static String TAG = StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{});
    /**
     * Set to true only at the end of a successful init; an exception earlier in init leaves it
     * false.
     */
    public static boolean initialized = false;
    public static boolean isShowing = false;
    /**
     * Starts true and is replaced in init by a comparison of a stored app parameter against a
     * fixed string.
     */
    static Boolean isTestMode = Boolean.valueOf(true);
    /**
     * Written both by checkCooldown on every call and by SetCooldownTask, so a value set through
     * setCooldown lasts only until the next checkCooldown.
     */
    static long cooldownMillis = 0;

    /**
     * Walks adapters in registry order. An adapter whose retry level has reached its maximum gets
     * its sequence reset to 0 and is reloaded before it is checked, so the call has side effects
     * even when it returns false. It returns true at the first adapter that is available and
     * either enabled or the load mode is ALL; with no adapters it returns false.
     */
    public synchronized boolean hasReadyAd() {
        for (AdAdapter adapter : AdNetworkRegistry.adapters.values()) {
            if (adapter.getRetryLevel() >= adapter.getMaxRetries()) {
                Logger.info(StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}), adapter.getName() + StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}));
                adapter.setSequence(0);
                adapter.load(AdNetworkRegistry.currentActivity);
            }
            if (adapter.isAvailable2(AdNetworkRegistry.currentActivity) && (adapter.isEnabled() || AdNetworkRegistry.getLoadMode() == SessionState.ALL)) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint({"NamingConventionWarning"})
    public void setCooldown(int seconds) {
        Logger.warn(TAG, StringDecryptor.deobfuscate(new byte[]{}, (byte) 30, new byte[]{}) + seconds);
        // The change is posted rather than applied directly, so cooldownMillis still holds the old
        // value when this returns.
        AdNetworkRegistry.post(new SetCooldownTask(this, seconds));
    }

    /**
     * Returns false while the window after AdAdapter.currentTime is still open and true once it
     * has passed. Example: a configured 30 gives cooldownMillis 30000; if currentTime was 10,000
     * ms ago, the log reports 20 seconds left and false is returned.
     */
    public static boolean checkCooldown() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // configured value is in seconds
            cooldownMillis = Long.parseLong(RemoteConfig.getCachedOrFallback(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30), StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30))) * 1000;
        } catch (Exception e) {
            // Any parse failure, such as a non-numeric config value, falls back to a one-second
            // cooldown.
            cooldownMillis = 1000;
            Logger.info(StringDecryptor.deobfuscate(new byte[]{}, (byte) 30, new byte[]{}), e.getMessage());
        }
        // The comparison is strict, so at exactly currentTime plus cooldownMillis the cooldown
        // counts as over.
        if (currentTimeMillis < AdAdapter.currentTime + cooldownMillis) {
            Logger.info(TAG, String.format(StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}), Long.valueOf(cooldownMillis)));
            StringBuilder message = new StringBuilder();
            message.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30));
            message.append(cooldownMillis / 1000);
            message.append(StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}));
            message.append(((AdAdapter.currentTime + cooldownMillis) - currentTimeMillis) / 1000);
            message.append(StringDecryptor.deobfuscate(new byte[]{}, (byte) 30, new byte[]{}));
            Logger.warn(TAG, message.toString());
            return false;
        }
        StringBuilder message = new StringBuilder();
        message.append(StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}));
        message.append(cooldownMillis / 1000);
        message.append(StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}));
        // Integer division makes any overrun under 1000 ms print as 0.
        message.append((currentTimeMillis - AdAdapter.currentTime - cooldownMillis) / 1000);
        message.append(StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}));
        Logger.warn(TAG, message.toString());
        return true;
    }

    /**
     * Loads an ad only when the cached config value equals one fixed string; any other value skips
     * loading.
     */
    public void verifyAndLoad() {
        String cachedOrElse = RemoteConfig.getCachedOrElse(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30), StringDecryptor.deobfuscate(new byte[]{}, (byte) 30, new byte[]{}));
        Logger.debug(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30) + cachedOrElse);
        if (StringDecryptor.deobfuscate(new byte[]{}, (byte) 30, new byte[]{}).equals(cachedOrElse)) {
            loadAd(false);
        }
    }

    @SuppressLint({"NamingConventionWarning"})
    public void logState() {
        Logger.warn(TAG, StringDecryptor.deobfuscate(new byte[]{}, (byte) 30, new byte[]{}));
    }

    /**
     * The activity parameter is not used; HostActivity.current fills the registry's activity only
     * when none is set yet.
     */
    public void init(Activity activity) {
        try {
            if (AdNetworkRegistry.currentActivity == null) {
                AdNetworkRegistry.currentActivity = HostActivity.current;
            }
            isTestMode = Boolean.valueOf(StringDecryptor.deobfuscate(new byte[]{}, (byte) 30, new byte[]{}).equals(AppParams.getStoredValue(StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}))));
            // The log step has its own try block, so a failure there does not stop preloading.
            try {
                String str = StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{});
                StringBuilder message = new StringBuilder();
                message.append(StringDecryptor.deobfuscate(new byte[]{}, (byte) 30, new byte[]{}));
                message.append(isTestMode);
                Logger.warn(str, message.toString());
            } catch (Exception e) {
                Logger.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30), e.getMessage());
            }
            // Uses the same eligibility rule as hasReadyAd: enabled adapters, or every adapter
            // when the load mode is ALL.
            for (AdAdapter adapter : AdNetworkRegistry.adapters.values()) {
                if (adapter.isEnabled() || AdNetworkRegistry.getLoadMode() == SessionState.ALL) {
                    adapter.preloadSessionAd(AdNetworkRegistry.currentActivity);
                }
            }
            initialized = true;
        } catch (Exception e) {
            Logger.info(StringDecryptor.deobfuscate(new byte[]{}, (byte) 30, new byte[]{}), e.getMessage());
        }
    }

    /**
     * The boolean argument is not read. Nothing is posted unless the registry is both initialized
     * and ready, and each failing case logs its own message.
     */
    public void loadAd(boolean z) {
        Logger.warn(TAG, StringDecryptor.deobfuscate(new byte[]{}, (byte) 30, new byte[]{}));
        if (!AdNetworkRegistry.isInitialized()) {
            Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30));
            return;
        }
        if (!AdNetworkRegistry.isReady()) {
            Logger.warn(TAG, StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}));
        } else {
            AdNetworkRegistry.post(new AppOpenShowTask(this));
        }
    }

    public void scheduleResume(Activity activity) {
        Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30));
        // The reload runs through the registry after a fixed 1000 ms delay.
        AdNetworkRegistry.postDelayed(new DelayedResumeTask(this, activity), 1000);
    }

    public void onStart() {
        Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30));
    }

    @SuppressLint({"NamingConventionWarning"})
    public void onPause() {
        Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30));
    }

    /**
     * Calls onResume on every registered adapter, without the enabled or load-mode filter used by
     * init and hasReadyAd.
     */
    public void onBackground() {
        Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30));
        for (AdAdapter adapter : AdNetworkRegistry.adapters.values()) {
            adapter.onResume();
        }
    }
}
