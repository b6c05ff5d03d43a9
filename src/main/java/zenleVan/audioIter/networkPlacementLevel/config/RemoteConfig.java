/*
 * Reads typed settings (flags, ints, floats, strings) by key, looking first in the JSON object
 * returned by the other RemoteConfig class, then in AppParams stored values, and finally using a
 * per-reader default. Each named reader decrypts its key at call time and calls getFlag, getInt,
 * getFloat or getString. Those go through getStringFromSources and then parse the text, so empty
 * or unparsable text falls back to the reader's default. A separate static cache is filled only by
 * cacheValue and read only by the getCached* methods and readTimeoutMillisParsed; the typed
 * readers never consult it. Until cacheValue has stored a key, every cache read for it falls
 * through to AppParams or to the given fallback.
 */
package zenleVan.audioIter.networkPlacementLevel.config;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * Holds only static members and no instance state, so every caller shares the one cache map and
 * the same lookup path.
 */
public class RemoteConfig {
    /**
     * Log tag passed to every Logger call in this class; it is decrypted once, when the class is
     * initialised.
     */
    private static final String TAG = StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{});
    /**
     * Written only by cacheValue and read by getCached, getCachedOrDefault, getCachedOrElse,
     * getCachedOrFallback and readTimeoutMillisParsed. ConcurrentHashMap rejects null keys and
     * values with a NullPointerException, so absence is always signalled by get returning null.
     */
    private static ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    /**
     * Reader defaulting to true: only an empty or missing value keeps true. Any non-empty text
     * other than "true" in any letter case parses to false, as traced in getFlagWithContext.
     */
    public static boolean readFlagOn1() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), true);
    }

    /**
     * Same pattern as the other float readers: the key is decrypted on every call, and 5.0f comes
     * back when both sources are empty or the text does not parse as a float.
     */
    public static float readFloat1() {
        return getFloat(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 5.0f);
    }

    public static boolean readFlagOn2() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), true);
    }

    public static float readFloat2() {
        return getFloat(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 5.0f);
    }

    public static int readInt1() {
        return getInt(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 230);
    }

    public static float readFloat3() {
        return getFloat(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 50.0f);
    }

    public static float readFloat4() {
        return getFloat(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 0.1f);
    }

    /**
     * Parses through getFloat and widens the float result to double, so a remote "2.1" comes back
     * as the float nearest 2.1, not the exact double. The default 2.5f is exactly representable
     * and widens unchanged.
     */
    public static double readDouble1() {
        return getFloat(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 2.5f);
    }

    public static int readInt2() {
        return getInt(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 0);
    }

    public static String readString1() {
        return getString(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}));
    }

    public static int readInt3() {
        return getInt(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 0);
    }

    public static float readFloat5() {
        return getFloat(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 0.05f);
    }

    public static boolean readFlagOn3() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), true);
    }

    public static boolean readFlagOff1() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    public static boolean readFlagOff2() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    /**
     * Negative default: when the key is absent from both sources the caller receives -0.5, so
     * callers cannot tell a configured -0.5 from a missing one.
     */
    public static float readFloat6() {
        return getFloat(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), -0.5f);
    }

    public static boolean readFlagOn4() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), true);
    }

    public static int readInt4() {
        return getInt(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 50);
    }

    /**
     * Passes a null Context, so the stored-value lookup in getStringFromSources uses the
     * single-argument AppParams.getStoredValue.
     */
    public static boolean getFlag(String key, boolean defaultValue) {
        return getFlagWithContext(key, defaultValue, null);
    }

    public static boolean readFlagOn5() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), true);
    }

    public static boolean readFlagOn6() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), true);
    }

    public static int readInt5() {
        return getInt(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 1);
    }

    public static float readFloat7() {
        return getFloat(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 0.5f);
    }

    public static boolean readFlagOff3() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    public static boolean readFlagOff4() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static boolean readFlagOff5() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    /**
     * Chooses the lookup by context: null goes straight to getStringFromSources with an empty
     * default, and non-null goes through getStringWithContext, which uses the context-aware stored
     * lookup. Both paths yield "" rather than null when neither source has a value.
     */
    public static float getFloatWithContext(String key, float defaultValue, Context context) {
        String value;
        if (context == null) {
            value = getStringFromSources(key, null, "");
        } else {
            value = getStringWithContext(key, context);
        }
        try {
            // The isEmpty check makes an absent key return the default silently, without the parse
            // exception and log line that Float.parseFloat would produce on empty text.
            if (!TextUtils.isEmpty(value)) {
                // Float.parseFloat trims surrounding whitespace and accepts forms such as "1e2"
                // (100.0) and "NaN", so those pass through as real values instead of the default.
                return Float.parseFloat(value);
            }
        } catch (Exception e) {
            // Reached for text such as "abc" or "5,0": the key and exception message are logged at
            // info level and the method continues to return defaultValue.
            Logger.info(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59) + key + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59) + e.getMessage());
        }
        return defaultValue;
    }

    public static boolean readFlagOff6() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    public static int readInt6() {
        return getInt(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 50);
    }

    public static boolean readFlagOff7() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    public static boolean readFlagOff8() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static boolean readFlagOff9() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    public static boolean readFlagOff10() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    public static boolean readFlagOff11() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    public static int readInt7() {
        return getInt(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 1);
    }

    public static boolean readFlagOff12() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static boolean readFlagOff13() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    public static boolean readFlagOff14() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static float readFloat8() {
        return getFloat(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 5.0f);
    }

    public static boolean readFlagOff15() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    /**
     * Plain flag with default false; it follows the same remote, then stored, then default order
     * as the other getFlag readers.
     */
    public static boolean readFinishAllOnExit() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    public static boolean readFlagOff17() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    /**
     * The cache is read twice, once for the log line and once for the return, so a concurrent
     * cacheValue between the two reads can make them differ. A null key throws
     * NullPointerException from the map.
     */
    public static String getCached(String key) {
        Logger.debug(TAG, StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}) + key + StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}) + cache.get(key));

        return cache.get(key);
    }

    public static boolean readFlagOff18() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    public static boolean readFlagOff19() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    public static float readFloat9() {
        return getFloat(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 1.0f);
    }

    public static float readReshowDelaySeconds() {
        return getFloat(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 3.0f);
    }

    public static boolean readFlagOff20() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    public static int readInt8() {
        return getInt(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 2);
    }

    public static float readFloat11() {
        return getFloat(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 0.0f);
    }

    public static float readFloat12() {
        return getFloat(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 1.5f);
    }

    public static boolean readFlagOff21() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    public static boolean readFlagOff22() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    public static boolean readFlagOff23() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    public static float readFloat13() {
        return getFloat(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 1.0f);
    }

    public static int readInt9() {
        return getInt(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 20);
    }

    public static boolean readFlagOff24() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    /**
     * Consults only the remote JSON and the stored value, never a typed default, and compares the
     * result with a decrypted constant.
     */
    public static boolean isConfigNotEqualDefault() {
        // An empty default makes an absent remote key, a null config and a caught exception all
        // look the same, so each case falls through to the stored value on the next line.
        String actual = getRemoteOrDefault(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), "");
        // A remote value that is present but empty also selects the stored value, because isEmpty
        // treats "" like absence.
        String defVal = TextUtils.isEmpty(actual) ? AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{})) : actual;

        // The constant is the receiver of equals, so a null stored value makes equals false and
        // this method return true.
        return !StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}).equals(defVal);
    }

    public static float readFloat14() {
        return getFloat(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 300.0f);
    }

    public static String readString2() {
        return getString(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}));
    }

    public static int readInt10() {
        return getInt(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 2);
    }

    public static boolean readFlagOff25() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static boolean readFlagOff26() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static int readInt11() {
        return getInt(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 70);
    }

    public static int readInt12() {
        return getInt(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 10);
    }

    public static int readInt13() {
        return getInt(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 30);
    }

    public static boolean readFlagOff27() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static float readFloat15() {
        return getFloat(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), -1.0f);
    }

    /**
     * Mirror of isConfigNotEqualDefault with its own keys; a null or non-matching stored value
     * makes it return false.
     */
    public static boolean isConfigEqualDefault() {
        String actual = getRemoteOrDefault(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), "");
        String defVal = TextUtils.isEmpty(actual) ? AppParams.getStoredValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59)) : actual;

        return StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}).equals(defVal);
    }

    /**
     * Null-context shortcut for getIntWithContext; no cache lookup is involved.
     */
    public static int getInt(String remoteKey, int defaultValue) {
        return getIntWithContext(remoteKey, defaultValue, null);
    }

    public static boolean readFlagOff28() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    public static int readInt14() {
        return getInt(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 3);
    }

    public static float readRefreshDelayMaxSeconds() {
        return getFloat(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 140.0f);
    }

    public static int readInt15() {
        return getInt(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 1);
    }

    public static boolean readFlagOff29() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    public static int readInt16() {
        return getInt(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 50);
    }

    /**
     * The fallback is decrypted before the lookup and returned when getStringOrEmpty finds nothing
     * in either the remote JSON or the stored values.
     */
    public static String readStringWithFallback() {
        String fallback = StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{});
        String value = getStringOrEmpty(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}));
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return fallback;
    }

    public static boolean readFlagOff30() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    /**
     * The only reader here that passes a Context, so its stored-value lookup uses the
     * context-taking AppParams overload.
     */
    public static boolean readFlagFromContext(Context context) {
        return getFlagWithContext(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false, context);
    }

    public static int readInt17() {
        return getInt(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 3);
    }

    public static float readFloat17() {
        return getFloat(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 1.1f);
    }

    /**
     * Reads only the remote JSON and never AppParams. The given default is returned when the
     * config object is null, when the key is absent, or when anything in the block throws.
     */
    public static String getRemoteOrDefault(String key, String defaultValue) {
        try {
                // Fully qualified because that class has the same simple name as this one.
                JSONObject json = zenleVan.audioIter.networkPlacementLevel.cursorAssociated.RemoteConfig.getConfig();

                // The has check avoids the JSONException that getString throws for a missing key.
                // On Android, getString coerces non-string values to text, so a JSON number 5
                // comes back as "5".
                if (json != null && json.has(key)) {
                    return json.getString(key);
                }
                // Logged at warn level for each lookup of an absent key, including every
                // getStringFromSources call for a key that only AppParams supplies.
                Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59) + key);

        } catch (Exception e) {
            // An exception is logged twice, first as the raw message and then with a decrypted
            // prefix, before the default is returned.
            Logger.info(TAG, e.getMessage());
            Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}) + e.getMessage());
        }
        return defaultValue;
    }

    public static boolean readFlagOff31() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    /**
     * Null-context form of getStringFromSources: the default applies only when both the remote and
     * the stored text are empty or null.
     */
    public static String getString(String remoteKey, String defaultValue) {
        return getStringFromSources(remoteKey, null, defaultValue);
    }

    public static boolean readFlagOff32() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    public static boolean readFlagOff33() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static float readFloat18() {
        return getFloat(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 0.4f);
    }

    /**
     * Puts the value in the shared map, replacing any earlier value for the key. A null key or
     * null value throws NullPointerException, so this cannot be used to clear an entry.
     */
    public static void cacheValue(String key, String value) {
        cache.put(key, value);
    }

    public static boolean readFlagOff34() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    public static float readFloat19() {
        return getFloat(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 3.0f);
    }

    public static boolean readFlagOff35() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case. A null stored value,
     * an empty string or "1" all yield false.
     */
    public static boolean readRemoteBoolean() {
        String actual = getRemoteOrDefault(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), "");
        return Boolean.parseBoolean(TextUtils.isEmpty(actual) ? AppParams.getStoredValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59)) : actual);
    }

    public static boolean readFlagOff36() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    /**
     * Checks only for null, so a cached empty string is returned as is. When the key is not
     * cached, whatever AppParams.getStoredValue returns comes back, with no further fallback.
     */
    public static String getCachedOrDefault(String key) {
        String val = cache.get(key);
        return val == null ? AppParams.getStoredValue(key) : val;
    }

    public static float readFloat20() {
        return getFloat(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 0.9f);
    }

    public static boolean readFlagOff37() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static boolean readFlagOff38() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    /**
     * Same source selection as getFloatWithContext, but parses with Integer.parseInt, which
     * neither trims nor accepts decimals. Tracing " 5", "5.0" and "3000000000" (beyond int range):
     * each throws NumberFormatException, is logged twice, and yields defaultValue.
     */
    public static int getIntWithContext(String key, int defaultValue, Context context) {
        String value;
        if (context == null) {
            value = getStringFromSources(key, null, "");
        } else {
            value = getStringWithContext(key, context);
        }
        try {
            if (!TextUtils.isEmpty(value)) {
                return Integer.parseInt(value);
            }
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
            // The key is included in the log so a bad remote value can be traced to its entry.
            Logger.info(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59) + key + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59) + e.getMessage());
        }
        return defaultValue;
    }

    public static boolean readFlagOff39() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static float readFloat21() {
        return getFloat(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 300.0f);
    }

    public static float readFloat22() {
        return getFloat(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 1.0f);
    }

    public static int readInt18() {
        return getInt(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 240);
    }

    public static boolean readFlagOff40() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    /**
     * Null-context shortcut for getFloatWithContext.
     */
    public static float getFloat(String key, float defaultValue) {
        return getFloatWithContext(key, defaultValue, null);
    }

    public static float readFloat23() {
        return getFloat(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 1.1f);
    }

    public static boolean readFlagOff41() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    public static float readRefreshDelayMinSeconds() {
        return getFloat(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 100.0f);
    }

    /**
     * Same source selection as the int and float variants. Boolean.parseBoolean does not throw, so
     * every non-empty value becomes a real result. For example, with defaultValue true, a remote
     * "yes" parses to false rather than falling back to true.
     */
    public static boolean getFlagWithContext(String key, boolean defaultValue, Context context) {
        String value;
        if (context == null) {
            value = getStringFromSources(key, null, "");
        } else {
            value = getStringWithContext(key, context);
        }
        try {
            // Only null or "" reaches defaultValue; whitespace-only text is non-empty and parses
            // to false.
            if (!TextUtils.isEmpty(value)) {
                return Boolean.parseBoolean(value);
            }
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
            Logger.info(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59) + key + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59) + e.getMessage());
        }
        return defaultValue;
    }

    /**
     * Reads the cache three times, for the log, the null test and the return. Unlike
     * getCachedOrFallback, it never consults AppParams, so an uncached key goes straight to
     * fallback.
     */
    public static String getCachedOrElse(String key, String fallback) {
        Logger.debug(TAG, StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}) + key + StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}) + cache.get(key) + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59) + fallback);
        return cache.get(key) != null ? cache.get(key) : fallback;
    }

    public static int readInt19() {
        return getInt(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 2);
    }

    /**
     * Float lookup widened to double, as in readDouble1; the default 2.5f widens exactly.
     */
    public static double readRefreshDelaySeconds() {
        return getFloat(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 2.5f);
    }

    public static float readFloat25() {
        return getFloat(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 5.0f);
    }

    public static int readInt20() {
        return getInt(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 3);
    }

    /**
     * Defaults to true, so an empty or missing value keeps it on, while any other text that is not
     * "true" turns it off.
     */
    public static boolean readFlagOn7() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), true);
    }

    public static boolean readFlagOff42() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static int readInt21() {
        return getInt(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 1);
    }

    public static float readFloat26() {
        return getFloat(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 5.0f);
    }

    public static boolean readFlagOff43() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static boolean readFlagOn8() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), true);
    }

    public static float readFloat27() {
        return getFloat(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 1.0f);
    }

    public static boolean readFlagOff44() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    public static boolean readFlagOff45() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    // Remote config value first, then the bundled default, then the given fallback.
    public static String getStringFromSources(String key, Context context, String defaultValue) {
        // An empty default lets the isEmpty check below treat a missing key, a null config, a
        // failed read and a remote empty string alike.
        String value = getRemoteOrDefault(key, "");
        // Logs every lookup with its key and remote value at warn level, including lookups that
        // then succeed from the stored value.
        Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}) + key + StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}) + value);
        if (TextUtils.isEmpty(value)) {
            // The context, when given, selects the AppParams overload that takes it; the remote
            // lookup above never uses the context.
            value = context == null ? AppParams.getStoredValue(key) : AppParams.getStoredValue(key, context);
            Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}) + value);
        }
        // defaultValue is returned only when the stored value is also null or empty. For example,
        // remote "" plus stored "7" gives "7", and remote "" plus stored "" gives defaultValue.
        return !TextUtils.isEmpty(value) ? value : defaultValue;
    }

    /**
     * Returns "" instead of null when nothing is found, which the typed readers rely on before
     * parsing.
     */
    public static String getStringWithContext(String key, Context context) {
        return getStringFromSources(key, context, "");
    }

    /**
     * Multiplying by 1000L makes the product a long, so a large int such as 3000000 gives
     * 3000000000 without int overflow. The default 1 gives 1000, and a negative configured value
     * stays negative.
     */
    public static long readTimeoutMillis() {
        long timeout = getInt(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 1) * 1000L;

        Logger.debug(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59) + timeout);
        return timeout;
    }

    public static boolean readFlagOff46() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    public static boolean readFlagOff47() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    public static float readFloat28() {
        return getFloat(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 1.0f);
    }

    /**
     * Reads the remote JSON with a decrypted string default, so a missing remote key parses that
     * default. Tracing the cases: remote "5" returns 5 without checking AppParams; remote "0" with
     * stored "4" returns 4; remote "abc" is caught and returns 0.
     */
    public static int readIntSafe() {
        int val = 0;
        try {
            val = Integer.parseInt(getRemoteOrDefault(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{})));

            // Only a zero or negative remote result consults AppParams, and an empty stored value
            // leaves that result in place.
            if (val <= 0) {
                String defaultVal = AppParams.getStoredValue(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}));
                // If the stored text fails to parse, the catch below leaves val at the zero or
                // negative number already read from the remote value.
                if (!TextUtils.isEmpty(defaultVal)) val = Integer.parseInt(defaultVal);
            }
        } catch (NumberFormatException e) {
            Logger.info(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59));
        }
        return val;
    }

    /**
     * Null-context lookup with an empty default, so callers test the result with isEmpty instead
     * of for null.
     */
    public static String getStringOrEmpty(String key) {
        return getStringFromSources(key, null, "");
    }

    public static float readFloat29() {
        return getFloat(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 30.0f);
    }

    public static boolean readFlagOff48() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    public static boolean readFlagOff49() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    /**
     * Cache first, then AppParams, then fallback. Each step tests only for null, so an empty
     * stored string is returned in place of fallback.
     */
    public static String getCachedOrFallback(String key, String fallback) {
        String val = cache.get(key);
        if (val == null) {
            val = AppParams.getStoredValue(key);
        }
        return val != null ? val : fallback;
    }

    public static boolean readFlagOff50() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static boolean readFlagOn9() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), true);
    }

    public static boolean readFlagOff51() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    /**
     * Reads the cache, never the remote JSON or AppParams directly, and parses its value or the
     * decrypted fallback as whole seconds. A cached "4" gives 4000. Any text that does not parse,
     * including " 4", gives the fixed 2000 ms.
     */
    public static long readTimeoutMillisParsed() {
        long readTime;
        try {
            int secs = Integer.parseInt(getCachedOrElse(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{})));
            // 1000L makes the multiplication long, so large second counts do not overflow int
            // before scaling.
            readTime = secs * 1000L;
        } catch (NumberFormatException e) {
            Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}));
            readTime = 2000L;
        }
        Logger.debug(TAG, StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}) + readTime);
        return readTime;
    }

    public static boolean readFlagOff52() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    public static boolean readFlagOff53() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    public static boolean readFlagOff54() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    public static int readInt22() {
        return getInt(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 10);
    }

    public static float readFloat30() {
        return getFloat(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), 30.0f);
    }

    public static boolean readFlagOn10() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), true);
    }

    public static boolean readFlagOff55() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), false);
    }

    public static boolean readFlagOff56() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    public static boolean readFlagOff57() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    public static boolean isTenjinEventsEnabled() {
        return getFlag(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), true);
    }

    /**
     * Float reader with default 1.3f; like every getFloat reader, it falls back only on empty or
     * unparsable text, not on out-of-range numbers.
     */
    public static float readPulseScale() {
        return getFloat(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 1.3f);
    }

    public static boolean readFlagOff58() {
        return getFlag(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-59), false);
    }

    public static float readFloat32() {
        return getFloat(StringDecryptor.decryptSeededFirst((byte)-59, new byte[]{}, new byte[]{}), 2.0f);
    }

    public static boolean isTypeOneEnabled() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static boolean isOneTypeEnabled() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static boolean isElevenTypeEnabled() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static boolean isErrorCode1Ignored() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static boolean isErrorCode11Ignored() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static boolean readCancelFlag() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static boolean isPriorityOverrideEnabled() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static boolean isDirectMode() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static boolean isConfigLoaded() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    public static boolean isConfigReady() {
        return getFlag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), false);
    }

    /**
     * Integer reader with default 3; a remote or stored "0" or negative number is returned as is,
     * because getIntWithContext applies no range check.
     */
    public static int getMaxFailCount() {
        return getInt(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 3);
    }

    public static int getFallbackMode() {
        return getInt(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), 0);
    }

    /**
     * The default is itself a decrypted string and is used only when both the remote and stored
     * values are empty or null.
     */
    public static String getPriorityOverrideLabel() {
        return getString(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-59, new byte[]{}));
    }
}
