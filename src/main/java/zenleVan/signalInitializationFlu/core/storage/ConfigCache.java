/*
 * Static getters and setters over the KeyValueStore that ConfigRegistry returns for STORE_NAME.
 * The store is looked up again on every call, so no reference is held here. When the lookup yields
 * null, each getter returns the caller's default and each putter returns false without writing.
 * getFlag and putFlag only forward to the boolean pair.
 */
package zenleVan.signalInitializationFlu.core.storage;

import zenleVan.signalInitializationFlu.core.config.ConfigRegistry;

/**
 * Static access to the app's shared settings store (one named KeyValueStore).
 */
public final class ConfigCache {
    static final String STORE_NAME = "app_config";

    private ConfigCache() {
    }

    /**
     * Each call asks the registry again, so whatever store is registered under the name at call
     * time is the one used.
     */
    private static KeyValueStore store() {
        return ConfigRegistry.getConfigValues(STORE_NAME);
    }

    public static boolean getBoolean(String key, boolean def) {
        KeyValueStore store = store();
        return store == null ? def : store.getBoolean(key, def);
    }

    public static boolean getFlag(String key, boolean def) {
        return getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        KeyValueStore store = store();
        return store == null ? def : store.getInt(key, def);
    }

    public static long getLong(String key, long def) {
        KeyValueStore store = store();
        return store == null ? def : store.getLong(key, def);
    }

    public static String getString(String key, String def) {
        KeyValueStore store = store();
        return store == null ? def : store.getString(key, def);
    }

    public static boolean putBoolean(String key, boolean value) {
        KeyValueStore store = store();
        // With no store the write is skipped and false is returned; otherwise the store's own
        // success flag is passed back.
        return store != null && store.putBoolean(key, value);
    }

    public static boolean putFlag(String key, boolean value) {
        return putBoolean(key, value);
    }

    // Stores an int
    public static boolean putInt(String key, int value) {
        KeyValueStore store = store();
        return store != null && store.putInt(key, value);
    }

    // Stores a long (a time stamp)
    public static boolean putLong(String key, long value) {
        KeyValueStore store = store();
        return store != null && store.putLong(key, value);
    }

    // Stores a string
    public static boolean putString(String key, String value) {
        KeyValueStore store = store();
        return store != null && store.putString(key, value);
    }
}
