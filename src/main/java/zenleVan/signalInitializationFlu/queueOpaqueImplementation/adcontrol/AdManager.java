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
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.resLeExpression;

public class AdManager {
    private static final long intervalMillis = 1000;
    static String TAG = StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{});
    public static boolean initialized = false;
    public static boolean isShowing = false;
    static Boolean isTestMode = Boolean.valueOf(true);
    static long cooldownMillis = 0;

    public synchronized boolean hasReadyAd() {
        for (AdAdapter adapter : resLeExpression.adapters.values()) {
            if (adapter.getRetryLevel() >= adapter.getMaxRetries()) {
                Logger.info(StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}), adapter.getName() + StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}));
                adapter.setSequence(0);
                adapter.load(resLeExpression.currentActivity);
            }
            if (adapter.isAvailable2(resLeExpression.currentActivity) && (adapter.isEnabled() || resLeExpression.getLoadMode() == SessionState.ALL)) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint({"NamingConventionWarning"})
    public void setCooldown(int i) {
        Logger.warn(TAG, StringDecryptor.deobfuscate(new byte[]{}, (byte) 30, new byte[]{}) + i);
        resLeExpression.post(new SetCooldownTask(this, i));
    }

    public static boolean checkCooldown() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // configured value is in seconds
            cooldownMillis = Long.parseLong(RemoteConfig.getCachedOrFallback(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30), StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30))) * 1000;
        } catch (Exception e) {
            cooldownMillis = 1000;
            Logger.info(StringDecryptor.deobfuscate(new byte[]{}, (byte) 30, new byte[]{}), e.getMessage());
        }
        if (currentTimeMillis < AdAdapter.currentTime + cooldownMillis) {
            Logger.info(TAG, String.format(StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}), Long.valueOf(cooldownMillis)));
            String str = TAG;
            StringBuilder message = new StringBuilder();
            message.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30));
            message.append(cooldownMillis / 1000);
            message.append(StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}));
            message.append(((AdAdapter.currentTime + cooldownMillis) - currentTimeMillis) / 1000);
            message.append(StringDecryptor.deobfuscate(new byte[]{}, (byte) 30, new byte[]{}));
            Logger.warn(str, message.toString());
            return false;
        }
        String str = TAG;
        StringBuilder message = new StringBuilder();
        message.append(StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}));
        message.append(cooldownMillis / 1000);
        message.append(StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}));
        message.append((currentTimeMillis - AdAdapter.currentTime - cooldownMillis) / 1000);
        message.append(StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}));
        Logger.warn(str, message.toString());
        return true;
    }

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

    public void init(Activity activity) {
        try {
            if (resLeExpression.currentActivity == null) {
                resLeExpression.currentActivity = HostActivity.current;
            }
            isTestMode = Boolean.valueOf(StringDecryptor.deobfuscate(new byte[]{}, (byte) 30, new byte[]{}).equals(AppParams.getStoredValue(StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}))));
            try {
                String str = StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{});
                StringBuilder message = new StringBuilder();
                message.append(StringDecryptor.deobfuscate(new byte[]{}, (byte) 30, new byte[]{}));
                message.append(isTestMode);
                Logger.warn(str, message.toString());
            } catch (Exception e) {
                Logger.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30), e.getMessage());
            }
            for (AdAdapter adapter : resLeExpression.adapters.values()) {
                if (adapter.isEnabled() || resLeExpression.getLoadMode() == SessionState.ALL) {
                    adapter.show2(resLeExpression.currentActivity);
                }
            }
            initialized = true;
        } catch (Exception e) {
            Logger.info(StringDecryptor.deobfuscate(new byte[]{}, (byte) 30, new byte[]{}), e.getMessage());
        }
    }

    public void loadAd(boolean z) {
        Logger.warn(TAG, StringDecryptor.deobfuscate(new byte[]{}, (byte) 30, new byte[]{}));
        if (!resLeExpression.isInitialized()) {
            Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30));
            return;
        }
        if (!resLeExpression.isReady()) {
            Logger.warn(TAG, StringDecryptor.decode((byte) 30, new byte[]{}, new byte[]{}));
        } else {
            resLeExpression.post(new SessionDisconnector(this));
        }
    }

    public void scheduleResume(Activity activity) {
        Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30));
        resLeExpression.postDelayed(new DelayedResumeTask(this, activity), 1000);
    }

    public void onStart() {
        Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30));
    }

    @SuppressLint({"NamingConventionWarning"})
    public void onPause() {
        Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30));
    }

    public void onBackground() {
        Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 30));
        for (AdAdapter adapter : resLeExpression.adapters.values()) {
            adapter.onResume();
        }
    }
}
