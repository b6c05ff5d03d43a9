/*
 * Forwards app events from a dispatcher to GameAnalytics as design events through a single eagerly
 * built listener that registers itself when the class loads. Nothing is sent until
 * onActivityPaused finds both stored keys non-empty, sets the shared initialized flag, sets the
 * build string and initializes the SDK. After that, each forwarding callback asks
 * isTrackingAllowed, which also consults EventIdFilter. onEvent additionally cleans the event and
 * detail with sanitizeEventId and joins them into one event name.
 */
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

    /**
     * Declared after the static block, and static initializers run in textual order, so every
     * constant above is set before the constructor runs and registers this listener.
     */
    private static final EventTracker instance = new EventTracker();

    /**
     * Set only in onActivityPaused and never cleared, so once any pause finds both keys, tracking
     * stays on for the life of the process.
     */
    private boolean initialized = false;

    public static EventTracker getInstance() {
        return instance;
    }

    /**
     * Private, so the eager instance is the only one and registration with the dispatcher happens
     * exactly once, at class load.
     */
    private EventTracker(){
        AppEventDispatcher.registerListener(StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{}), this);
    }

    /** Replaces every character outside the allowed set with an underscore. */
    public static String sanitizeEventId(String eventID) {
        // The loop reads the untouched eventID while replacements build up in this copy.
        String sanitized = eventID;
        // Null or empty input yields "" rather than null, which lets onEvent treat a missing
        // detail and an empty one the same way.
        if (TextUtils.isEmpty(sanitized)) {
            Logger.verbose(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -4));
            return "";
        }
        String allowedChars = StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{});
        // replace swaps every occurrence of the character at once, so a repeated bad character is
        // found again later but changes nothing more; if space is outside the set, "a b c" becomes
        // "a_b_c".
        for (int i = 0; i < eventID.length(); i++) {
            String character = String.valueOf(eventID.charAt(i));
            if (!allowedChars.contains(character)) {
                Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -4) + character);
                sanitized = sanitized.replace(eventID.charAt(i), '_');
            }
        }
        // Logged whether or not anything was replaced.
        Logger.warn(TAG, StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}) + sanitized);
        return sanitized;
    }

    @Override // zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener
    public void onError(String event, int value) {
        Logger.warn(TAG, StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}));
        if (isTrackingAllowed(event)) {
            GameAnalytics.addDesignEvent(event, value);
        }
    }

    @Override // zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener
    public void onProgress(String event, long value) {
        Logger.warn(TAG, StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{}));
        if (isTrackingAllowed(event)) {
            // The long value is folded into the event name rather than passed as a numeric value.
            GameAnalytics.addDesignEvent(event + StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}) + value);
        }
    }

    @Override // zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener
    public void onFileMoved(String event, String detail) {
        Logger.warn(TAG, StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{}));
        if (isTrackingAllowed(event)) {
            // The detail is ignored; only the bare event name is sent.
            GameAnalytics.addDesignEvent(event);
        }
    }

    @Override // zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener
    public void onFileSaved(String event, String detail) {
        Logger.warn(TAG, StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}));
        if (isTrackingAllowed(event)) {
            // As in onFileMoved, the detail is not sent.
            GameAnalytics.addDesignEvent(event);
        }
    }

    @Override // zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener
    public void onActivityPaused(Activity activity) {
        Logger.warn(TAG, StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}));
        try {
            // If either key is empty, nothing below runs and initialized stays false, so every
            // event keeps being dropped.
            String gameKey = AppParams.getStoredValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -4));
            String secretKey = AppParams.getStoredValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -4));
            if (!TextUtils.isEmpty(gameKey) && !TextUtils.isEmpty(secretKey)) {
                // Set before any SDK call, so it stays true even if a later step throws into the
                // catch.
                this.initialized = true;
                String buildVersion = AppParams.getStoredValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -4));
                int analyticsBuild = AppParams.getConfigInt();
                // Only a positive build number is appended; for 3 the result is buildVersion, a
                // separator, then "3", while 0 or less leaves buildVersion unchanged.
                if (analyticsBuild > 0) {
                    buildVersion = buildVersion + StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -4) + analyticsBuild;
                }
                // Build string is the package versionName, a separator, then buildVersion;
                // getPackageInfo can throw NameNotFoundException, which lands in the catch below.
                GameAnalytics.configureBuild(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -4) + buildVersion);
                GameAnalytics.initialize(activity, gameKey, secretKey);
                Logger.info(TAG, StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}) + gameKey);
                // The secret key itself is kept out of the log.
                Logger.info(TAG, StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}));
            }
        } catch (Exception e) {
            // Every failure here is only logged, and getMessage may be null.
            Logger.info(TAG, e.getMessage());
        }
    }

    @Override // zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener
    public void onComplete(String event) {
        // Only logs; no event is sent.
        Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -4));
    }

    @Override // zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener
    public void onEvent(String event, String detail) {
        String sanitizedDetail;
        Logger.warn(TAG, StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{}));
        if (isTrackingAllowed(event)) {
            // Names longer than 32 characters are cut down to their first 31.
            sanitizedDetail = sanitizeEventId(!TextUtils.isEmpty(detail) && detail.length() > 32 ? detail.substring(0, 31) : detail);
            Logger.warn(TAG, StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}) + sanitizedDetail);
            // The event name is cleaned as well, after the filter has checked its raw form.
            String sanitizedEvent = sanitizeEventId(event);
            // Sends the event alone when the detail is null, empty or cleaned to ""; otherwise
            // sends the event, a separator and the detail.
            GameAnalytics.addDesignEvent(TextUtils.isEmpty(sanitizedDetail) ? sanitizedEvent : sanitizedEvent + StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}) + sanitizedDetail);
            // Logs the same name that was sent.
            Logger.info(TAG, StringDecryptor.unmask((byte) -4, new byte[]{}, new byte[]{}) + (!TextUtils.isEmpty(sanitizedDetail) ? sanitizedEvent + StringDecryptor.decode(new byte[]{}, (byte) -4, new byte[]{}) + sanitizedDetail : sanitizedEvent));
        }
    }

    /**
     * Returns false before initialization whatever the filter says; afterwards, the result depends
     * only on EventIdFilter.
     */
    public boolean isTrackingAllowed(String eventId) {
        if (!this.initialized) {
            return false;
        }
        // The raw, unsanitized ID is what the filter sees.
        return !EventIdFilter.isRejected(eventId);
    }
}
