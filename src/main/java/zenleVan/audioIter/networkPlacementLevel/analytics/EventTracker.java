package zenleVan.audioIter.networkPlacementLevel.analytics;

import android.app.Activity;
import android.text.TextUtils;

import com.gameanalytics.sdk.GameAnalytics;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.audioIter.networkPlacementLevel.exportEquSave.EventIdFilter;
import zenleVan.signalInitializationFlu.logging.Logger;

public class EventTracker extends AppEventListener {

    private static final String TAG = StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{});
    public static final String designEventPrefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -4);

    public static final String progressEventPrefix;

    public static final String detailSeparator;

    public static final String initLogPrefix;

    public static final String buildSuffix;

    public static final String errorPrefix;

    public static final String validIdChars;

    public static final String versionSeparator;

    public static final String lengthSuffix;

    static {
        progressEventPrefix = StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{});
        detailSeparator = StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{});
        initLogPrefix = StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{});
        buildSuffix = StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{});
        errorPrefix = StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{});
        validIdChars = StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{});
        versionSeparator = StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{});
        lengthSuffix = StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{});
    }

    private static final EventTracker instance = new EventTracker();

    private boolean initialized = false;

    public static EventTracker getInstance() {
        return instance;
    }

    private EventTracker(){
        AppEventDispatcher.registerListener(StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{}), this);
    }

    /** Replaces every character outside the allowed set with an underscore. */
    public static String sanitizeEventId(String eventID) {
        String sanitized = eventID;
        if (TextUtils.isEmpty(sanitized)) {
            Logger.verbose(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -4));
            return "";
        }
        String allowedChars = StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{});
        for (int i = 0; i < eventID.length(); i++) {
            String character = String.valueOf(eventID.charAt(i));
            if (!allowedChars.contains(character)) {
                Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -4) + character);
                sanitized = sanitized.replace(eventID.charAt(i), '_');
            }
        }
        Logger.warn(TAG, StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}) + sanitized);
        return sanitized;
    }

    @Override // zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener
    public void onError(String str, int i) {
        Logger.warn(TAG, StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}));
        if (isTrackingAllowed(str)) {
            GameAnalytics.addDesignEvent(str, i);
        }
    }

    @Override // zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener
    public void onProgress(String str, long j) {
        Logger.warn(TAG, StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{}));
        if (isTrackingAllowed(str)) {
            GameAnalytics.addDesignEvent(str + StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}) + j);
        }
    }

    @Override // zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener
    public void onFileMoved(String str, String str2) {
        Logger.warn(TAG, StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{}));
        if (isTrackingAllowed(str)) {
            GameAnalytics.addDesignEvent(str);
        }
    }

    @Override // zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener
    public void onFileSaved(String str, String str2) {
        Logger.warn(TAG, StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}));
        if (isTrackingAllowed(str)) {
            GameAnalytics.addDesignEvent(str);
        }
    }

    @Override // zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener
    public void onActivityPaused(Activity activity) {
        String str = TAG;
        Logger.warn(str, StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}));
        try {
            String gameKey = AppParams.getStoredValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -4));
            String secretKey = AppParams.getStoredValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -4));
            if (!TextUtils.isEmpty(gameKey) && !TextUtils.isEmpty(secretKey)) {
                this.initialized = true;
                String buildVersion = AppParams.getStoredValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -4));
                int analyticsBuild = AppParams.getConfigInt();
                if (analyticsBuild > 0) {
                    buildVersion = buildVersion + StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -4) + analyticsBuild;
                }
                GameAnalytics.configureBuild(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -4) + buildVersion);
                GameAnalytics.initialize(activity, gameKey, secretKey);
                Logger.info(str, StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}) + gameKey);
                // The secret key itself is kept out of the log.
                Logger.info(str, StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}));
            }
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
        }
    }

    @Override // zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener
    public void onEventLogged(String str) {
        Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -4));
    }

    @Override // zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener
    public void onFileRenamed(String str, String str2) {
        String finalNewName;
        String tag = TAG;
        Logger.warn(tag, StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{}));
        if (isTrackingAllowed(str)) {
            // Names longer than 32 characters are cut down to their first 31.
            finalNewName = sanitizeEventId(!TextUtils.isEmpty(str2) && str2.length() > 32 ? str2.substring(0, 31) : str2);
            Logger.warn(tag, StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}) + finalNewName);
            String finalNewName2 = sanitizeEventId(str);
            GameAnalytics.addDesignEvent(TextUtils.isEmpty(finalNewName) ? finalNewName2 : finalNewName2 + StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}) + finalNewName);
            Logger.info(tag, StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{}) + (!TextUtils.isEmpty(finalNewName) ? finalNewName2 + StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}) + finalNewName : finalNewName2));
        }
    }

    public boolean isTrackingAllowed(String str) {
        if (!this.initialized) {
            return false;
        }
        return !EventIdFilter.isRejected(str);
    }
}
