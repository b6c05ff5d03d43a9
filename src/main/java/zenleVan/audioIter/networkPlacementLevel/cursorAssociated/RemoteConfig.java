/*
 * Holds one process-wide JSONObject of remote settings, with the ways to fill and read it.
 * scopeRuntimeImp parses incoming JSON on the main thread, copies selected fields and the raw text
 * into ConfigCache, compares one field with its previously cached value to report an event through
 * EventTracker, then fires the ready callback. setConfigJson replaces the object with none of
 * those side effects. The getters read the shared object and fall back to 0, null or the empty
 * string instead of throwing.
 */
package zenleVan.audioIter.networkPlacementLevel.cursorAssociated;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.SessionTracker;
import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.audioIter.networkPlacementLevel.exportEquSave.EventTracker;
import zenleVan.signalInitializationFlu.core.storage.ConfigCache;
import zenleVan.signalInitializationFlu.logging.Logger;

public class RemoteConfig {

    private static final String TAG = "returnDotOverhead";

    /**
     * Shared by every static method here; null means no usable config. It is written from the main
     * thread by scopeRuntimeImp and from whatever thread calls setConfigJson.
     */
    private static JSONObject config;

    /**
     * Single slot: each setter call replaces the previous callback, and null means nothing is told
     * when parsing succeeds.
     */
    private static ReadyCallback readyCallback;

    static private CallbackRegistry listeners = new CallbackRegistry();

    public static CallbackRegistry getListeners() {
        return listeners;
    }

    public static void setReadyCallback(ReadyCallback callback){
        readyCallback = callback;
    }

    /**
     * The work is posted to the main looper, so getConfig does not see the new config until that
     * Runnable runs, even when this is called from the main thread.
     */
    public static void scopeRuntimeImp(final String json) {

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs before the JSON is checked, so the splash is started with 2500 even for
                // empty input, unless exFrac reports a delayed show.
                if (!exFrac.getDelayedShow()) exFrac.startSplash(true, 2500);

                // Null or empty input clears the config and ends here with no caching, reporting
                // or ready callback.
                if (TextUtils.isEmpty(json)) {
                    Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte) 194, new byte[]{}, new byte[]{}));
                    config = null;
                } else {
                    try {
                        Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte) 194, new byte[]{}, new byte[]{}) + json);
                        JSONObject jsonObject = new JSONObject(json);
                        config = jsonObject;
                        // Each write stores the field's string, or the empty string when the field
                        // is absent, so an older cached value is overwritten rather than kept.
                        ConfigCache.putString(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 194, new byte[]{}), jsonObject.has(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 194, new byte[]{})) ? jsonObject.optString(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 194, new byte[]{})) : "");
                        ConfigCache.putString(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 194), jsonObject.has(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 194)) ? jsonObject.optString(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 194)) : "");
                        ConfigCache.putString(StringDecryptor.decryptSeededFirst((byte) 194, new byte[]{}, new byte[]{}), jsonObject.has(StringDecryptor.decryptSeededFirst((byte) 194, new byte[]{}, new byte[]{})) ? jsonObject.optString(StringDecryptor.decryptSeededFirst((byte) 194, new byte[]{}, new byte[]{})) : "");
                        ConfigCache.putString(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 194), jsonObject.has(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 194)) ? jsonObject.optString(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 194)) : "");
                        ConfigCache.putString(StringDecryptor.decryptSeededFirst((byte) 194, new byte[]{}, new byte[]{}), json);

                        // optString yields the empty string for a missing key, so configString is
                        // never null here, which the equals call below relies on.
                        String configString = config.optString(StringDecryptor.decryptSeededFirst((byte) 194, new byte[]{}, new byte[]{}));
                        if (TextUtils.isEmpty(configString)) {
                            configString = "";
                        }
                        // The value cached by an earlier run is read before the write further down
                        // stores configString, so the comparison sees old against new.
                        String url = ConfigCache.getString(StringDecryptor.decryptSeededFirst((byte) 194, new byte[]{}, new byte[]{}), "");
                        // Both reporting branches follow one decision table and differ only in
                        // which event keys they send. Example: cached "x", received "y" makes
                        // hasUrl, hasConfig and isConfigChange all true, so one event is tracked;
                        // cached "x", received "" tracks the !hasConfig event; nothing cached,
                        // received "y" tracks the hasConfig event; equal values track nothing.
                        boolean isReportingOpen = SessionTracker.isReportingEnabled();
                        boolean hasUrl = !TextUtils.isEmpty(url);
                        boolean hasConfig = !TextUtils.isEmpty(configString);
                        boolean isConfigChange = !configString.equals(url);
                        // Compare the received value with the stored one and report the outcome
                        if (isReportingOpen) {
                            if (hasUrl) {
                                if (!hasConfig) {
                                    EventTracker.getInstance().trackPair(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 194), "");
                                } else {
                                    if (isConfigChange) {
                                        EventTracker.getInstance().trackPair(StringDecryptor.decryptSeededFirst((byte) 194, new byte[]{}, new byte[]{}), "");
                                    }
                                }
                            }else {
                                if (hasConfig) {
                                    EventTracker.getInstance().trackPair(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 194), "");
                                }

                            }
                        } else {
                            // With reporting off the same cases are checked, but other event keys
                            // are sent.
                            if (hasUrl) {
                                if (!hasConfig) {
                                    EventTracker.getInstance().trackPair(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 194, new byte[]{}), "");
                                } else {
                                    if (isConfigChange) {
                                        EventTracker.getInstance().trackPair(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 194, new byte[]{}), "");
                                    }
                                }
                            } else {
                                if (hasConfig) {
                                    EventTracker.getInstance().trackPair(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 194), "");
                                }
                            }
                        }
                        // Stored only after the comparison, so the next call compares against this
                        // run's value.
                        ConfigCache.putString(StringDecryptor.decryptSeededFirst((byte) 194, new byte[]{}, new byte[]{}), configString);
                        Logger.info(StringDecryptor.decryptSeededFirst((byte) 194, new byte[]{}, new byte[]{}), StringDecryptor.decryptSeededFirst((byte) 194, new byte[]{}, new byte[]{}) + json + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 194));

                        // Reached only when every step above succeeded; the empty-input and
                        // exception paths never call onReady.
                        if (readyCallback != null) {
                            Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte) 194, new byte[]{}, new byte[]{}));
                            readyCallback.onReady();
                        }
                    } catch (Exception e) {
                        Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 194, new byte[]{}));
                        config = null;
                        EventTracker.getInstance().trackPair(StringDecryptor.decryptSeededFirst((byte) 194, new byte[]{}, new byte[]{}), "");
                    }
                }
            }
        });

    }

    static String getTag(){
        return TAG;
    }

    public static JSONObject getConfig() {
        return config;
    }

    /**
     * Runs synchronously on the caller's thread and only replaces the shared object: nothing is
     * cached, no event is tracked and the ready callback is not called. Malformed JSON leaves
     * config null.
     */
    public static void setConfigJson(String configJson) {

        try {
            Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 118) + configJson);

            if (TextUtils.isEmpty(configJson)) {
                config = null;
                Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 118, new byte[]{}));
            } else {
                config = new JSONObject(configJson);
            }
        } catch (Exception e) {
            config = null;
            Logger.info(TAG, e.getMessage());
        }
    }

    /**
     * Reads from the object passed in, not the shared config. Returns 0 when that object is null,
     * the key is absent or the value cannot be read as an int, so a stored 0 and a missing key
     * look alike to callers.
     */
    public static int getInt(JSONObject config, String key) {
        int num = 0;
        if (config != null) {
            try {
                if (config.has(key)) {
                    num = config.getInt(key);
                } else {
                    Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 118, new byte[]{}) + key);
                }
            } catch (Exception e) {
                Logger.warn(TAG, e.getMessage());
            }
        } else {
            Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 118));
        }
        return num;
    }

    /**
     * Returns null when the shared config is null, the key is absent or the value is not a JSON
     * object; each case is logged.
     */
    public static JSONObject getJsonObject(String key) {
        JSONObject json = null;
        if (RemoteConfig.config != null) {
            try {
                if (RemoteConfig.config.has(key)) {
                    json = RemoteConfig.config.getJSONObject(key);
                } else {
                    Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 118, new byte[]{}) + key);
                }
            } catch (Exception e) {
                Logger.warn(TAG, e.getMessage());
            }
        } else {
            Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 118));
        }
        return json;
    }

    /**
     * Same lookup as getJsonObject but for arrays, returning null on any miss, though a null
     * shared config is not logged here.
     */
    public static JSONArray getJsonArray(String key) {
        JSONArray json = null;
        if (RemoteConfig.config != null) {
            try {
                if (RemoteConfig.config.has(key)) {
                    json = RemoteConfig.config.getJSONArray(key);
                } else {
                    Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 118, new byte[]{}) + key);
                }
            } catch (Exception e) {
                Logger.warn(TAG, e.getMessage());
            }
        }
        return json;
    }

    /**
     * Falls back to the empty string rather than null, so callers cannot tell a missing key from a
     * stored empty value.
     */
    public static String getString(String key) {
        String value = "";
        if (RemoteConfig.config != null) {
            try {
                if (RemoteConfig.config.has(key)) {
                    value = RemoteConfig.config.getString(key);
                } else {
                    Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 118, new byte[]{}) + key);
                }
            } catch (Exception e) {
                Logger.warn(TAG, e.getMessage());
            }
        }
        return value;
    }
}
