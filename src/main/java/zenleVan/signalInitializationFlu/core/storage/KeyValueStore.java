package zenleVan.signalInitializationFlu.core.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class KeyValueStore {
    /**
     * The tag is built once at class load by StringDecryptor and shared by every Logger call in
     * this class.
     */
    private static final String LOG_TAG = StringDecryptor.decryptSeededFirst((byte) 25, new byte[]{}, new byte[]{});
    /**
     * Kept only to read the package name, whose bytes are the encoding key. It stays null when the
     * constructor rejects its arguments.
     */
    private Context context;

    /**
     * Null means the store is unusable: every getter then returns its default, and every putter,
     * remove and clear return false.
     */
    private SharedPreferences prefs = null;

    /**
     * A null context or an empty name leaves both fields unset rather than throwing. The file is
     * opened with MODE_PRIVATE, so only this app's uid can read it.
     */
    public KeyValueStore(final Context context, final String name) {
        if (context != null && !TextUtils.isEmpty(name)) {
            this.context = context;
            prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    /**
     * Shared by all putters and remove. The putters discard the boolean this returns and report
     * true once the edit is handed over, whatever the write later does.
     */
    private boolean commitEditor(final SharedPreferences.Editor editor, final boolean async) {
        if (async) {
            return (applyEditor(editor));
        } else {
            return (commitSync(editor));
        }
    }

    /**
     * apply() queues the disk write and returns nothing, so true here only means the edit was
     * submitted, not that it reached storage.
     */
    private boolean applyEditor(final SharedPreferences.Editor editor) {
        if (editor == null) {
            return (false);
        }
        editor.apply();
        return (true);
    }

    /**
     * commit() blocks the calling thread until the write finishes and returns whether it
     * succeeded.
     */
    private boolean commitSync(final SharedPreferences.Editor editor) {
        if (editor == null) {
            return (false);
        }
        return (editor.commit());
    }

    public int getInt(final String key, final int valDef, boolean fromString) {
        if (prefs == null) {
            return (valDef);
        }
        if (key == null || key.length() == 0) {
            return (valDef);
        }
        String newKey = key;
        if (StoreObfuscation.isEnabled()) {
            if (context == null) {
                return (valDef);
            }
            Logger.debug(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 25) + newKey);
            // The encoded bytes are turned back into a String so they can serve as the stored key;
            // putInt builds its key the same way, so a value written there is found here.
            newKey = new String(XorCodec.encodeXorBase64(newKey, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            final int result = prefs.getInt(newKey, valDef);
            Logger.debug(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 25, new byte[]{}) + newKey + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 25, new byte[]{}) + result);
            return (result);
        } else {
            try {
                return (prefs.getInt(newKey, valDef));
            } catch (Exception e) {
                if (fromString) {
                    // getAll() exposes the entry under its real stored type, which is why the
                    // conversion below can inspect it after getInt has failed.
                    Object value = prefs.getAll().get(key);
                    if (value instanceof String) {
                        try {
                            // A stored "42" returns 42. A stored "abc" makes parseInt throw, and
                            // valDef is returned.
                            return (Integer.parseInt(value.toString()));
                        } catch (NumberFormatException f) {
                            return (valDef);
                        }
                    } else if (value instanceof Float) {
                        // intValue truncates toward zero, so a stored 3.9f gives 3 and -3.9f gives
                        // -3. A stored true gives 1, while a Long or a Set entry falls through to
                        // valDef.
                        return ((Float) value).intValue();
                    } else if (value instanceof Boolean) {
                        return (((Boolean) value) ? 1 : 0);
                    }
                }
                return (valDef);
            }
        }
    }

    public boolean getBoolean(final String key, boolean valDef) {
        return (getBoolean(key, valDef, false));
    }

    /**
     * Encodes the key the same way the putters do, so it deletes the entry they wrote. It returns
     * true even when no such key existed.
     */
    public boolean remove(final String key, final boolean async) {
        if (prefs == null) {
            return (false);
        }
        String newKey = key;
        if (StoreObfuscation.isEnabled()) {
            if (context == null) {
                return (false);
            }
            newKey = new String(XorCodec.encodeXorBase64(newKey, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        }
        final SharedPreferences.Editor editor = prefs.edit();
        editor.remove(newKey);
        commitEditor(editor, async);
        return (true);
    }

    public boolean putBoolean(final String key, final boolean val) {
        return (putBoolean(key, val, false));
    }

    public boolean putString(final String key, final String value) {
        return (putString(key, value, false));
    }

    public boolean putInt(final String key, final int val) {
        return (putInt(key, val, false));
    }

    /**
     * Always synchronous, whatever async mode the writers use. It removes every entry in the file,
     * encoded or not.
     */
    public boolean clear() {
        if (prefs == null) {
            return (false);
        }
        final SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        commitSync(editor);
        return (true);
    }

    public boolean putString(final String key, final String value, final boolean async) {
        if (prefs == null) {
            return (false);
        }
        if (key == null || key.length() == 0) {
            return (false);
        }
        String newKey = key;
        String newValue = value;
        if (StoreObfuscation.isEnabled()) {
            if (context == null) {
                return (false);
            }
            Logger.debug(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 25) + key + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 25, new byte[]{}) + value);
            newKey = new String(XorCodec.encodeXorBase64(newKey, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            newValue = new String(XorCodec.encodeXorBase64(newValue, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        }
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(newKey, newValue);
        commitEditor(editor, async);
        return (true);
    }

    /**
     * Same shape as getInt, but the encoded key is used in both the normal read and the fromString
     * fallback. An encoded entry stored as another type can therefore still be converted.
     */
    public float getFloat(final String key, final float valDef, boolean fromString) {
        if (prefs == null) {
            return (valDef);
        }
        if (key == null || key.length() == 0) {
            return (valDef);
        }
        String newKey = key;
        if (StoreObfuscation.isEnabled()) {
            if (context == null) {
                return (valDef);
            }
            Logger.debug(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 25) + newKey);
            newKey = new String(XorCodec.encodeXorBase64(newKey, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            Logger.debug(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 25, new byte[]{}) + newKey);
        }
        try {
            return (prefs.getFloat(newKey, valDef));
        } catch (Exception e) {
            // Float.parseFloat can throw. For example, a stored "x" raises NumberFormatException,
            // which is logged and turned into valDef, while "2.5" gives 2.5f and an Integer 7
            // gives 7.0f.
            try {
                if (fromString) {
                    Object value = prefs.getAll().get(newKey);
                    if (value instanceof String) {
                        return (Float.parseFloat(value.toString()));
                    } else if (value instanceof Integer) {
                        return ((Integer) value).floatValue();
                    } else if (value instanceof Boolean) {
                        return (((Boolean) value) ? 1.0f : 0.0f);
                    }
                }
                return (valDef);
            } catch (Exception f) {
                Logger.info(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 25, new byte[]{}), f);
                return (valDef);
            }
        }
    }

    public int getInt(final String key, final int valDef) {
        return (getInt(key, valDef, false));
    }

    /**
     * The fromString fallback converts by type. A String goes through Boolean.parseBoolean, so
     * "TRUE" is true and "yes" is false. Numbers are true when they are non-zero, so Integer 0
     * gives false and Float 0.5f gives true.
     */
    public boolean getBoolean(final String key, boolean valDef, boolean fromString) {
        if (prefs == null) {
            return (valDef);
        }
        if (key == null || key.length() == 0) {
            return (valDef);
        }
        String newKey = key;
        if (StoreObfuscation.isEnabled()) {
            if (context == null) {
                return (valDef);
            }
            Logger.debug(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 25) + newKey);
            newKey = new String(XorCodec.encodeXorBase64(newKey, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            Logger.debug(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 25, new byte[]{}) + newKey);
        }
        try {
            return (prefs.getBoolean(newKey, valDef));
        } catch (Exception e) {
            if (fromString) {
                Object value = prefs.getAll().get(newKey);
                if (value instanceof String) {
                    return (Boolean.parseBoolean(value.toString()));
                } else if (value instanceof Integer) {
                    return (((Integer) value) != 0);
                } else if (value instanceof Float) {
                    return (((Float) value) != 0.0f);
                }
            }
            return (valDef);
        }
    }

    public boolean putFloat(final String key, final float val) {
        return (putFloat(key, val, false));
    }

    public boolean remove(final String key) {
        return (remove(key, false));
    }

    /**
     * Only the key is encoded; the boolean itself is stored as a plain boolean, so getBoolean
     * reads it with prefs.getBoolean directly.
     */
    public boolean putBoolean(final String key, final boolean val, final boolean async) {
        if (prefs == null) {
            return (false);
        }
        if (key == null || key.length() == 0) {
            return (false);
        }
        String newKey = key;
        if (StoreObfuscation.isEnabled()) {
            if (context == null) {
                return (false);
            }
            newKey = new String(XorCodec.encodeXorBase64(newKey, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            Logger.debug(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 25) + newKey + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 25, new byte[]{}) + val);
        }
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(newKey, val);
        commitEditor(editor, async);
        return (true);
    }

    /**
     * The int value is stored unencoded under the encoded key; the first debug line logs the plain
     * key, the second the encoded key and value.
     */
    public boolean putInt(final String key, final int val, final boolean async) {
        if (prefs == null) {
            return (false);
        }
        if (key == null || key.length() == 0) {
            return (false);
        }
        String newKey = key;
        if (StoreObfuscation.isEnabled()) {
            if (context == null) {
                return (false);
            }
            Logger.debug(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 25) + newKey);
            newKey = new String(XorCodec.encodeXorBase64(newKey, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            Logger.debug(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 25, new byte[]{}) + newKey + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 25, new byte[]{}) + val);
        }
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(newKey, val);
        commitEditor(editor, async);
        return (true);
    }

    /**
     * The key is encoded with UTF-8 package-name bytes, and getLong encodes with ISO-8859-1.
     * Android package names use only ASCII letters, digits, dots and underscores, which encode to
     * the same bytes in both charsets, so the keys match.
     */
    public boolean putLong(final String key, final long val, final boolean async) {
        if (prefs == null) {
            return (false);
        }
        if (key == null || key.length() == 0) {
            return (false);
        }
        String newKey = key;
        if (StoreObfuscation.isEnabled()) {
            if (context == null) {
                return (false);
            }
            newKey = new String(XorCodec.encodeXorBase64(newKey, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            Logger.debug(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 25) + newKey + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 25, new byte[]{}) + val);
        }
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(newKey, val);
        commitEditor(editor, async);
        return (true);
    }

    /**
     * Unlike the other typed getters, this has no fromString fallback and no catch. A type
     * mismatch from prefs.getLong is not handled here.
     */
    public long getLong(final String key, final long valDef) {
        if (prefs == null) {
            return (valDef);
        }
        if (key == null || key.length() == 0) {
            return (valDef);
        }
        String newKey = key;
        if (StoreObfuscation.isEnabled()) {
            if (context == null) {
                return (valDef);
            }
            Logger.debug(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 25) + newKey);
            newKey = new String(XorCodec.encodeXorBase64(newKey, context.getPackageName().getBytes(StandardCharsets.ISO_8859_1)), StandardCharsets.UTF_8);
            final long result = prefs.getLong(newKey, valDef);
            Logger.debug(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 25, new byte[]{}) + newKey + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 25, new byte[]{}) + result);
            return (result);
        }
        return (prefs.getLong(newKey, valDef));
    }

    public String getString(final String key, final String valDef) {
        return (getString(key, valDef, false));
    }

    public String getString(final String key, final String valDef, boolean fromString) {
        try {
            if (prefs == null) {
                return (valDef);
            }
            if (key == null || key.length() == 0) {
                return (valDef);
            }
            String newKey = key;
            String newValue = null;
            String newString = null;
            try {
                if (StoreObfuscation.isEnabled()) {
                    if (context == null) {
                        return (valDef);
                    }
                    Logger.debug(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 25) + newKey);
                    newKey = new String(XorCodec.encodeXorBase64(newKey, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
                    Logger.debug(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 25, new byte[]{}) + newKey);
                    // Null is passed as the default so that a missing key can be told apart and
                    // answered with the caller's valDef without trying to decode it.
                    newValue = prefs.getString(newKey, null);
                    if (newValue == null) {
                        return (valDef);
                    }
                    // The decoded bytes go through new String(byte[]), which uses the platform
                    // default charset, UTF-8 on Android. This is the same charset that putString
                    // used to encode.
                    newString = new String(
                            XorCodec.decodeXorBase64(
                                    newValue.getBytes(StandardCharsets.UTF_8),
                                    context.getPackageName().getBytes(StandardCharsets.UTF_8)
                            )
                    );
                    Logger.debug(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 25, new byte[]{}) + newString);
                    return (newString);
                }
                return (prefs.getString(newKey, valDef));
            } catch (Exception e) {
                // falls through to the raw map lookup below
            }
            // The code only reaches this point after the typed read has thrown, typically because
            // the entry was stored as a non-String type under the same key.
            if (fromString) {
                if (StoreObfuscation.isEnabled()) {
                    if (context == null) {
                        return (valDef);
                    }
                    Logger.info(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 25) + newKey);
                    Logger.debug(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 25) + newKey);
                    // If the key is absent, value is null and toString throws a
                    // NullPointerException. The outer catch then logs it and returns valDef.
                    Object value = prefs.getAll().get(newKey);
                    newString = value.toString();
                    newString = new String(
                            XorCodec.decodeXorBase64(
                                    newString.getBytes(StandardCharsets.UTF_8),
                                    context.getPackageName().getBytes(StandardCharsets.UTF_8)
                            )
                    );
                    Logger.debug(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 25, new byte[]{}) + newKey);
                } else {
                    // Here a non-String entry is returned in its toString form. For example, a
                    // stored Integer 5 comes back as "5" and Boolean true as "true".
                    Object value = prefs.getAll().get(newKey);
                    newString = value.toString();
                }
                return (newString);
            } else {
                return (valDef);
            }
        } catch (Exception f) {
            Logger.info(LOG_TAG, StringDecryptor.decryptSeededFirst((byte) 25, new byte[]{}, new byte[]{}), f);
            return (valDef);
        }
    }

    public float getFloat(final String key, final float valDef) {
        return (getFloat(key, valDef, false));
    }

    /**
     * The float is stored unencoded under the encoded key. Unlike the other putters, nothing is
     * logged here.
     */
    public boolean putFloat(final String key, final float val, final boolean async) {
        if (prefs == null) {
            return (false);
        }
        if (key == null || key.length() == 0) {
            return (false);
        }
        String newKey = key;
        if (StoreObfuscation.isEnabled()) {
            if (context == null) {
                return (false);
            }
            newKey = new String(XorCodec.encodeXorBase64(newKey, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        }
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(newKey, val);
        commitEditor(editor, async);
        return (true);
    }

    public boolean putLong(final String key, final long val) {
        return (putLong(key, val, false));
    }
}
