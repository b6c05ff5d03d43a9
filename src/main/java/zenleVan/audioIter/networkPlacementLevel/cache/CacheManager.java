package zenleVan.audioIter.networkPlacementLevel.cache;

import androidx.annotation.NonNull;

/**
 * Simple memory cache manager.
 */
public final class CacheManager {

    private static MemoryCache delegate;

    /**
     * Gets the cache size of current {@link MemoryCache}, in an implementation-specific unit.
     */
    public static int size() {
        return size(currentCache());
    }

    /**
     * Clear all cache of current {@link MemoryCache}.
     */
    public static void clear() {
        clear(currentCache());
    }

    /**
     * Gets the cache from current {@link MemoryCache}.
     *
     * @param key the cache key
     * @param <T> expected result type
     * @return the cache value
     */
    public static <T> T get(@NonNull String key) {
        return get(key, currentCache());
    }

    private static MemoryCache currentCache() {
        return delegate == null ? MemoryCache.getDefaultInstance() : delegate;
    }

    /**
     * Remove the cache value by key.
     */
    public static Object remove(@NonNull String key) {
        return remove(key, currentCache());
    }

    /**
     * Sets a memory cache as delegate instead of {@link MemoryCache#getDefaultInstance()}.
     * In this case, the delegate is used in all manager methods.
     */
    public static void setDelegate(MemoryCache delegate) {
        CacheManager.delegate = delegate;
    }

    /**
     * Put a cache value into current {@link MemoryCache} with no expiration time.
     *
     * @param key the cache key
     * @param value the cache value
     */
    public static void put(@NonNull String key, Object value) {
        put(key, value, currentCache());
    }

    /**
     * @see #size()
     */
    public static int size(@NonNull MemoryCache cache) {
        return cache.size();
    }

    /**
     * @see #clear()
     */
    public static void clear(@NonNull MemoryCache cache) {
        cache.clear();
    }

    /**
     * Gets the cache from current {@link MemoryCache}.
     *
     * @param key the cache key
     * @param defaultValue the default value of the cache
     * @param <T> expected result type
     * @return the cache value by key if the cache exists, otherwise defaultValue.
     */
    public static <T> T get(@NonNull String key, T defaultValue) {
        return getOrDefault(key, defaultValue, currentCache());
    }

    /**
     * @see #remove(String)
     */
    public static Object remove(@NonNull String key, @NonNull MemoryCache cache) {
        return cache.remove(key);
    }

    /**
     * Put a cache value with a live time.
     *
     * @param key             cache key
     * @param value           cache expected value, if value is null then the cache will not be created
     * @param ttlSeconds number of seconds that the cache will be alive. -1 means never expired
     */
    public static void put(@NonNull String key, Object value, int ttlSeconds) {
        putWithExpiry(key, value, ttlSeconds, currentCache());
    }

    /**
     * @see #get(String)
     */
    public static <T> T get(@NonNull String key, @NonNull MemoryCache cache) {
        return cache.get(key);
    }

    /**
     * @see #put(String, Object)
     */
    public static void put(@NonNull String key, Object value, @NonNull MemoryCache cache) {
        cache.put(key, value);
    }

    /**
     * @see #get(String, Object)
     */
    public static <T> T getOrDefault(@NonNull String key, T defaultValue, @NonNull MemoryCache cache) {
        return cache.get(key, defaultValue);
    }

    /**
     * @see #put(String, Object, int)
     */
    public static void putWithExpiry(@NonNull String key, Object value, int ttlSeconds, @NonNull MemoryCache cache) {
        cache.putWithExpiry(key, value, ttlSeconds);
    }
}
